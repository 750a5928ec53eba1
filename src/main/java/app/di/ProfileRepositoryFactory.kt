package app.di

import android.content.Context
import app.network.ApiClientFactory
import com.zendero.consumer.app.data.api.ProfileApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.repositories.ProfileRepositoryImpl

class ProfileRepositoryFactory(private val context: Context) : (ff.a_2, cf.a_2) -> ProfileRepository {
    override fun invoke(scope: ff.a_2, params: cf.a_2): ProfileRepository {
        // A new Retrofit client is built on every invoke, not taken from scope.
        val apiClient = ApiClientFactory(context).createRetrofit()
        // Retrofit's create supplies the ProfileApi implementation. LocalData is passed as is.
        return ProfileRepositoryImpl(
            context,
            apiClient.create(ProfileApi::class.java),
            LocalData
        )
    }
}

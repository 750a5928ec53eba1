package app.di

import android.content.Context
import app.network.ApiClientFactory
import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.repositories.OtpRepository
import com.zendero.consumer.app.data.repositories.OtpRepositoryImpl

class OtpRepositoryFactory(private val context: Context) : (ff.a_2, cf.a_2) -> OtpRepository {
    override fun invoke(scope: ff.a_2, params: cf.a_2): OtpRepository {
        // Builds a separate Retrofit client per invoke. AuthApi is created from it and paired with
        // the held Context.
        val apiClient = ApiClientFactory(
            context
        ).createRetrofit()
        return OtpRepositoryImpl(context, apiClient.create(AuthApi::class.java))
    }
}

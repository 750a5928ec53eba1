/*
 * Builds a ProfileRepository by creating a Retrofit client from ApiClientFactory with the held
 * Context, then giving ProfileRepositoryImpl that Context, a ProfileApi proxy and the LocalData
 * object.
 */
package app.di

import android.content.Context
import app.network.ApiClientFactory
import com.zendero.consumer.app.data.api.ProfileApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.repositories.ProfileRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The Context is captured at construction and reused on every call; the Koin scope and parameters
 * are ignored.
 */
class ProfileRepositoryFactory(private val context: Context) : (Scope, DefinitionParameters) -> ProfileRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileRepository {
        val apiClient = ApiClientFactory(context).retrofit()
        return ProfileRepositoryImpl(
            context,
            apiClient.create(ProfileApi::class.java),
            LocalData
        )
    }
}

/*
 * Builds an OtpRepository: each call creates a Retrofit client from ApiClientFactory with the held
 * Context and hands OtpRepositoryImpl that Context plus an AuthApi proxy.
 */
package app.di

import android.content.Context
import app.network.ApiClientFactory
import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.repositories.OtpRepository
import com.zendero.consumer.app.data.repositories.OtpRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class OtpRepositoryFactory(private val context: Context) : (Scope, DefinitionParameters) -> OtpRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): OtpRepository {
        // A new client is built per invocation, so Retrofit setup repeats unless Koin caches the
        // result.
        val apiClient = ApiClientFactory(
            context
        ).retrofit()
        return OtpRepositoryImpl(context, apiClient.create(AuthApi::class.java))
    }
}

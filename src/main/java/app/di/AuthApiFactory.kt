/*
 * Builds an AuthApi for Koin: invoke forwards to createAuthApi, which makes a fresh
 * ApiClientFactory from the stored Context and asks its retrofit() result to create the AuthApi
 * implementation.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.AuthApi
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class AuthApiFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> AuthApi {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): AuthApi = p1.createAuthApi(p2)


	fun Scope.createAuthApi(
		parameters: DefinitionParameters,
	): AuthApi = ApiClientFactory(context).retrofit().create(AuthApi::class.java)
}

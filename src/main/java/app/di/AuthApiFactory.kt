package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.AuthApi
import app.network.ApiClientFactory

class AuthApiFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> AuthApi {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): AuthApi = p1.createAuthApi(p2)


	/**
	 * Returns a bare AuthApi proxy, and AuthRepositoryFactory builds its own instead of using
	 * this.
	 */
	fun ff.a_2.createAuthApi(
		parameters: cf.a_2,
	): AuthApi = ApiClientFactory(context).retrofit().create(AuthApi::class.java)
}

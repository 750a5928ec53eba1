package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.data.repositories.AuthRepositoryImpl
import com.zendero.consumer.app.room.ZendeRoDatabase
import app.network.ApiClientFactory

class AuthRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> AuthRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): AuthRepository = p1.createAuthRepository(p2)


	/**
	 * Takes context, an AuthApi proxy from a new ApiClientFactory, the LocalData object, and the
	 * ZendeRoDatabase from i(ZendeRoDatabase::class, null, null).
	 */
	fun ff.a_2.createAuthRepository(
		parameters: cf.a_2,
	): AuthRepository = AuthRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(AuthApi::class.java),
		LocalData,
		i(ZendeRoDatabase::class, null, null)
	)
}

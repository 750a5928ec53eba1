/*
 * Supplies AuthRepository to Koin by assembling AuthRepositoryImpl from values made here and one
 * resolved from Koin. Of its inputs, only the database is looked up, so a ZendeRoDatabase
 * definition without a qualifier must be registered or resolution fails.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.data.repositories.AuthRepositoryImpl
import com.zendero.consumer.app.room.ZendeRoDatabase
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class AuthRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> AuthRepository {
	/**
	 * Running the creator with p1 as receiver is what makes the get call inside it resolve from
	 * the scope Koin is using.
	 */
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): AuthRepository = p1.createAuthRepository(p2)


	/**
	 * Takes context, an AuthApi proxy from a new ApiClientFactory, the LocalData object, and the
	 * ZendeRoDatabase from get(ZendeRoDatabase::class, null, null).
	 */
	fun Scope.createAuthRepository(
		parameters: DefinitionParameters,
	): AuthRepository = AuthRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(AuthApi::class.java),
		LocalData,
		get(ZendeRoDatabase::class, null, null)
	)
}

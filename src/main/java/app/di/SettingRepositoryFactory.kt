/*
 * Supplies SettingRepository to Koin: invoke passes Koin's scope and parameters to
 * createSettingRepository, which builds SettingRepositoryImpl from the Context kept since
 * construction and a SettingApi created through a fresh ApiClientFactory. No other definition is
 * resolved.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.SettingApi
import com.zendero.consumer.app.data.repositories.SettingRepository
import com.zendero.consumer.app.data.repositories.SettingRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class SettingRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> SettingRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): SettingRepository = p1.createSettingRepository(p2)


	fun Scope.createSettingRepository(
		parameters: DefinitionParameters,
	): SettingRepository = SettingRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(SettingApi::class.java)
	)
}

/*
 * Builds a RestaurantsRepository for Koin from the stored Context, a RestaurantsApi made by a new
 * ApiClientFactory, and the LocalData object, in that argument order. LiveCheckRepositoryFactory
 * also requests RestaurantsApi, but each factory builds its own ApiClientFactory for it.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.RestaurantsApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.data.repositories.RestaurantsRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class RestaurantsRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> RestaurantsRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): RestaurantsRepository = p1.createRestaurantsRepository(p2)


	fun Scope.createRestaurantsRepository(
		parameters: DefinitionParameters,
	): RestaurantsRepository = RestaurantsRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(RestaurantsApi::class.java),
		LocalData
	)
}

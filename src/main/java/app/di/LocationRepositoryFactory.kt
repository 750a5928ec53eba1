/*
 * Supplies LocationRepository to Koin by wrapping the Context given at construction and a
 * LocationApi obtained from a new ApiClientFactory's retrofit(). invoke passes Koin's scope and
 * parameters straight to createLocationRepository, so each call builds a fresh API client.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.LocationApi
import com.zendero.consumer.app.data.repositories.LocationRepository
import com.zendero.consumer.app.data.repositories.LocationRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class LocationRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> LocationRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): LocationRepository = p1.createLocationRepository(p2)


	fun Scope.createLocationRepository(
		parameters: DefinitionParameters,
	): LocationRepository = LocationRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(LocationApi::class.java)
	)
}

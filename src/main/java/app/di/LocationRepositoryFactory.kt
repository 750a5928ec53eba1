package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.LocationApi
import com.zendero.consumer.app.data.repositories.LocationRepository
import com.zendero.consumer.app.data.repositories.LocationRepositoryImpl
import app.network.ApiClientFactory

class LocationRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> LocationRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): LocationRepository = p1.createLocationRepository(p2)


	/**
	 * On each call LocationApi comes from a fresh ApiClientFactory(context), and
	 * LocationRepositoryImpl gets the same context alongside it.
	 */
	fun ff.a_2.createLocationRepository(
		parameters: cf.a_2,
	): LocationRepository = LocationRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(LocationApi::class.java)
	)
}

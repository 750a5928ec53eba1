package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.RestaurantsApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import com.zendero.consumer.app.data.repositories.RestaurantsRepositoryImpl
import app.network.ApiClientFactory

class RestaurantsRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> RestaurantsRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): RestaurantsRepository = p1.createRestaurantsRepository(p2)


	/**
	 * Uses the same RestaurantsApi type as LiveCheckRepositoryFactory, but through its own
	 * ApiClientFactory call, plus the shared LocalData object.
	 */
	fun ff.a_2.createRestaurantsRepository(
		parameters: cf.a_2,
	): RestaurantsRepository = RestaurantsRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(RestaurantsApi::class.java),
		LocalData
	)
}

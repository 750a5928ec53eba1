package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.RestaurantsApi
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.repositories.LiveCheckRepositoryImpl
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.order.CacheOrder
import app.network.ApiClientFactory

class LiveCheckRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> LiveCheckRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): LiveCheckRepository = p1.createLiveCheckRepository(p2)


	/**
	 * Combines a RestaurantsApi proxy, the TemporaryOrderRepository from i, and CacheOrder, which
	 * is passed by name as one shared instance for every repository built.
	 */
	fun ff.a_2.createLiveCheckRepository(
		parameters: cf.a_2,
	): LiveCheckRepository = LiveCheckRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(RestaurantsApi::class.java),
		i(TemporaryOrderRepository::class, null, null),
		CacheOrder
	)
}

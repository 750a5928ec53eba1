/*
 * Builds a LiveCheckRepository for Koin from four parts: the stored Context, a RestaurantsApi from
 * a new ApiClientFactory, a TemporaryOrderRepository resolved from the calling scope, and the
 * CacheOrder object, in that argument order.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.RestaurantsApi
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.repositories.LiveCheckRepositoryImpl
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.order.CacheOrder
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class LiveCheckRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> LiveCheckRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): LiveCheckRepository = p1.createLiveCheckRepository(p2)


	/**
	 * Because of the get call, resolving this definition fails unless a TemporaryOrderRepository
	 * without a qualifier is registered in Koin.
	 */
	fun Scope.createLiveCheckRepository(
		parameters: DefinitionParameters,
	): LiveCheckRepository = LiveCheckRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(RestaurantsApi::class.java),
		get(TemporaryOrderRepository::class, null, null),
		CacheOrder
	)
}

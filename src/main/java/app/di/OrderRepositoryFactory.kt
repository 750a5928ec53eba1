/*
 * Builds an OrderRepository for Koin from the stored Context, the LocalData object and two API
 * interfaces, OrderApi and EventApi.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.EventApi
import com.zendero.consumer.app.data.api.OrderApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.OrderRepository
import com.zendero.consumer.app.data.repositories.OrderRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class OrderRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> OrderRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): OrderRepository = p1.createOrderRepository(p2)


	/**
	 * Each API comes from its own ApiClientFactory and retrofit() call, so a single creation
	 * builds two factories from the same Context.
	 */
	fun Scope.createOrderRepository(
		parameters: DefinitionParameters,
	): OrderRepository = OrderRepositoryImpl(
		context,
		LocalData,
		ApiClientFactory(context).retrofit().create(OrderApi::class.java),
		ApiClientFactory(context).retrofit().create(EventApi::class.java)
	)
}

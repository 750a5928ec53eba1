package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.EventApi
import com.zendero.consumer.app.data.api.OrderApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.OrderRepository
import com.zendero.consumer.app.data.repositories.OrderRepositoryImpl
import app.network.ApiClientFactory

class OrderRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> OrderRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): OrderRepository = p1.createOrderRepository(p2)


	/**
	 * OrderApi and EventApi each come from a separate ApiClientFactory(context) call, so one
	 * repository creation builds two factories.
	 */
	fun ff.a_2.createOrderRepository(
		parameters: cf.a_2,
	): OrderRepository = OrderRepositoryImpl(
		context,
		LocalData,
		ApiClientFactory(context).retrofit().create(OrderApi::class.java),
		ApiClientFactory(context).retrofit().create(EventApi::class.java)
	)
}

package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.PaymentApi
import com.zendero.consumer.app.data.repositories.PaymentRepository
import com.zendero.consumer.app.data.repositories.PaymentRepositoryImpl
import app.network.ApiClientFactory

class PaymentRepositoryFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> PaymentRepository {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): PaymentRepository = p1.createPaymentRepository(p2)


	/**
	 * Creates its PaymentApi through a new ApiClientFactory here, independent of the one
	 * PaymentApiFactory builds.
	 */
	fun ff.a_2.createPaymentRepository(
		parameters: cf.a_2,
	): PaymentRepository = PaymentRepositoryImpl(context, ApiClientFactory(context).retrofit().create(PaymentApi::class.java))
}

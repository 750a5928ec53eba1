package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.PaymentApi
import app.network.ApiClientFactory

class PaymentApiFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> PaymentApi {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): PaymentApi = p1.createPaymentApi(p2)


	/**
	 * Returns the Retrofit proxy itself, with no repository around it.
	 */
	fun ff.a_2.createPaymentApi(
		parameters: cf.a_2,
	): PaymentApi = ApiClientFactory(context).retrofit().create(PaymentApi::class.java)
}

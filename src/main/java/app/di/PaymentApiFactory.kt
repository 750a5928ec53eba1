/*
 * Provides a PaymentApi to Koin on its own, apart from any repository: invoke calls
 * createPaymentApi, which builds a new ApiClientFactory from the stored Context and requests the
 * PaymentApi interface from its retrofit().
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.PaymentApi
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class PaymentApiFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> PaymentApi {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): PaymentApi = p1.createPaymentApi(p2)


	fun Scope.createPaymentApi(
		parameters: DefinitionParameters,
	): PaymentApi = ApiClientFactory(context).retrofit().create(PaymentApi::class.java)
}

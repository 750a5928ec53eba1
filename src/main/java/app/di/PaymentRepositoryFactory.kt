/*
 * Builds a PaymentRepository for Koin from the stored Context and a PaymentApi. The PaymentApi is
 * made here through a new ApiClientFactory rather than fetched with get from the scope; invoke
 * only forwards Koin's two arguments.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.PaymentApi
import com.zendero.consumer.app.data.repositories.PaymentRepository
import com.zendero.consumer.app.data.repositories.PaymentRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class PaymentRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> PaymentRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): PaymentRepository = p1.createPaymentRepository(p2)


	fun Scope.createPaymentRepository(
		parameters: DefinitionParameters,
	): PaymentRepository = PaymentRepositoryImpl(context, ApiClientFactory(context).retrofit().create(PaymentApi::class.java))
}

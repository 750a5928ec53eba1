/*
 * Supplies ReferralRepository to Koin: invoke forwards to createReferralRepository, which builds
 * ReferralRepositoryImpl from the Context captured at construction and a ReferralApi created
 * through a new ApiClientFactory and its retrofit(). Nothing is fetched from the scope.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.ReferralApi
import com.zendero.consumer.app.data.repositories.ReferralRepository
import com.zendero.consumer.app.data.repositories.ReferralRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class ReferralRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> ReferralRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): ReferralRepository = p1.createReferralRepository(p2)


	fun Scope.createReferralRepository(
		parameters: DefinitionParameters,
	): ReferralRepository = ReferralRepositoryImpl(context, ApiClientFactory(context).retrofit().create(ReferralApi::class.java))
}

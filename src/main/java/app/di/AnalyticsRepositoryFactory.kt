/*
 * Supplies Koin with an AnalyticsRepository: invoke passes the resolving scope and parameters to
 * createAnalyticsRepository, which builds an AnalyticsRepositoryImpl from the Context held since
 * construction.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.repositories.AnalyticsRepository
import com.zendero.consumer.app.data.repositories.AnalyticsRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class AnalyticsRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> AnalyticsRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): AnalyticsRepository = p1.createAnalyticsRepository(p2)


	fun Scope.createAnalyticsRepository(
		parameters: DefinitionParameters,
	): AnalyticsRepository = AnalyticsRepositoryImpl(context)
}

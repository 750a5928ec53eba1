/*
 * Builds a HistoryRepository for Koin from the stored Context and an API client made by a new
 * ApiClientFactory on each call. The interface requested from retrofit() is PointsApi, so changes
 * to that interface reach this repository.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.PointsApi
import com.zendero.consumer.app.data.repositories.HistoryRepository
import com.zendero.consumer.app.data.repositories.HistoryRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class HistoryRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> HistoryRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): HistoryRepository = p1.createHistoryRepository(p2)


	fun Scope.createHistoryRepository(
		parameters: DefinitionParameters,
	): HistoryRepository = HistoryRepositoryImpl(context, ApiClientFactory(context).retrofit().create(PointsApi::class.java))
}

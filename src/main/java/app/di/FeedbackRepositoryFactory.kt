/*
 * Supplies FeedbackRepository to Koin: invoke forwards to createFeedbackRepository, which pairs
 * the stored Context with a FeedbackApi from a freshly built ApiClientFactory. Nothing is looked
 * up in the scope, so this factory does not depend on other registered definitions.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.api.FeedbackApi
import com.zendero.consumer.app.data.repositories.FeedbackRepository
import com.zendero.consumer.app.data.repositories.FeedbackRepositoryImpl
import app.network.ApiClientFactory
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class FeedbackRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> FeedbackRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): FeedbackRepository = p1.createFeedbackRepository(p2)


	fun Scope.createFeedbackRepository(
		parameters: DefinitionParameters,
	): FeedbackRepository = FeedbackRepositoryImpl(
		context,
		ApiClientFactory(context).retrofit().create(FeedbackApi::class.java)
	)
}

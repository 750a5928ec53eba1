/*
 * Creates BadgesRepository instances for Koin; as an object it holds no Context and can be handed
 * straight to a definition, and each call wraps the shared LocalData object in a new
 * BadgesRepositoryImpl.
 */
package app.di

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.BadgesRepository
import com.zendero.consumer.app.data.repositories.BadgesRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object BadgesRepositoryFactory : (Scope, DefinitionParameters) -> BadgesRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): BadgesRepository = p1.createBadgesRepository(p2)


	fun Scope.createBadgesRepository(
		parameters: DefinitionParameters,
	): BadgesRepository = BadgesRepositoryImpl(LocalData)
}

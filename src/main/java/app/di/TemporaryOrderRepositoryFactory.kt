/*
 * Builds a TemporaryOrderRepository for Koin from the stored Context and the ZendeRoDatabase
 * registered in Koin. invoke runs the creator with the resolving scope as receiver, so get looks
 * the database up there; with no unqualified ZendeRoDatabase registered, resolution fails.
 * LiveCheckRepositoryFactory resolves this repository in turn.
 */
package app.di

import android.content.Context
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepositoryImpl
import com.zendero.consumer.app.room.ZendeRoDatabase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class TemporaryOrderRepositoryFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> TemporaryOrderRepository {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): TemporaryOrderRepository = p1.createTemporaryOrderRepository(p2)


	/**
	 * The database comes from get(ZendeRoDatabase::class, null, null) rather than from a new
	 * DatabaseFactory call.
	 */
	fun Scope.createTemporaryOrderRepository(
		parameters: DefinitionParameters,
	): TemporaryOrderRepository = TemporaryOrderRepositoryImpl(context, get(ZendeRoDatabase::class, null, null))
}

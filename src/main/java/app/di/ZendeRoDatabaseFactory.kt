/*
 * Gives Koin the ZendeRoDatabase by calling createDatabase on a new DatabaseFactory built from the
 * stored Context; AuthRepositoryFactory and TemporaryOrderRepositoryFactory obtain the database
 * through Koin with get instead of building it themselves.
 */
package app.di

import android.content.Context
import app.storage.DatabaseFactory
import com.zendero.consumer.app.room.ZendeRoDatabase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

class ZendeRoDatabaseFactory(
	private val context: Context,
) : (Scope, DefinitionParameters) -> ZendeRoDatabase {
	override fun invoke(
		p1: Scope,
		p2: DefinitionParameters,
	): ZendeRoDatabase = p1.createZendeRoDatabase(p2)


	fun Scope.createZendeRoDatabase(
		parameters: DefinitionParameters,
	): ZendeRoDatabase = DatabaseFactory(context).createDatabase()
}

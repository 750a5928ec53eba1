package app.di

import android.content.Context
import app.storage.DatabaseFactory
import com.zendero.consumer.app.room.ZendeRoDatabase

class ZendeRoDatabaseFactory(
	private val context: Context,
) : (ff.a_2, cf.a_2) -> ZendeRoDatabase {
	override fun invoke(
		p1: ff.a_2,
		p2: cf.a_2,
	): ZendeRoDatabase = p1.createZendeRoDatabase(p2)


	/**
	 * Each call builds a database via a new DatabaseFactory for this context.
	 */
	fun ff.a_2.createZendeRoDatabase(
		parameters: cf.a_2,
	): ZendeRoDatabase = DatabaseFactory(context).createDatabase()
}

/*
 * Builds the Room database file zendero.db and registers the four migrations, so an installed
 * schema from version 1 through 4 can be upgraded step by step to version 5.
 */
package app.storage

import android.content.Context
import androidx.room.Room
import com.zendero.consumer.app.room.ZendeRoDatabase

class DatabaseFactory(private val context: Context) {
    fun createDatabase(): ZendeRoDatabase = Room
        .databaseBuilder(context, ZendeRoDatabase::class.java, "zendero.db")
        .addMigrations(Migrations.getMigration1To2())
        .addMigrations(Migrations.getMigration2To3())
        .addMigrations(Migrations.getMigration3To4())
        .addMigrations(Migrations.getMigration4To5())
        .build()
}

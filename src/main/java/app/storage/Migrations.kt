/*
 * Holds the Room schema migrations from version 1 to 5, each a single SQL statement. Getters
 * expose them so the database builder can register all four in order.
 */
package app.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migrations {
    /**
     * Creates searchLocation with a text id as primary key. Every column, id included, is declared
     * without NOT NULL.
     */
    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE `searchLocation` "
                        + "(`id` TEXT, `full` TEXT,"
                        + "`primary` TEXT,"
                        + "`secondary` TEXT,"
                        + "`type` TEXT,"
                        + "`place` TEXT, PRIMARY KEY(`id`))"
            )
        }
    }

    /**
     * Creates temporaryOrder with an integer id and three text columns, all of them NOT NULL.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE `temporaryOrder` "
                        + "(`id` INTEGER NOT NULL, "
                        + "`selectedIngredients` TEXT NOT NULL,"
                        + "`selectedMenuItems` TEXT NOT NULL,"
                        + "`menus` TEXT NOT NULL, "
                        + "PRIMARY KEY(`id`))"
            )
        }
    }

    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite only accepts a NOT NULL column in ADD COLUMN when it has a non-null default,
            // so existing rows get the empty string here.
            database.execSQL(
                "ALTER TABLE temporaryOrder \nADD COLUMN restaurantId text NOT NULL DEFAULT ''"
            )
        }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Same NOT NULL rule as the previous step; existing orders receive 0 in the new
            // column.
            database.execSQL(
                "ALTER TABLE temporaryOrder \nADD COLUMN askedToKeepOrder INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    fun getMigration1To2(): Migration = MIGRATION_1_2
    fun getMigration2To3(): Migration = MIGRATION_2_3
    fun getMigration3To4(): Migration = MIGRATION_3_4
    fun getMigration4To5(): Migration = MIGRATION_4_5
}

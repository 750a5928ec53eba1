package app.storage

import v0.b_2
import y0.g_2

/**
 * Each object moves the schema exactly one version; its SQL must match the table the next version
 * expects.
 */
object Migrations {
    private val MIGRATION_1_2 = object : b_2(1, 2) {
        override fun a(database: g_2) {
            database.b(
                "CREATE TABLE `searchLocation` "
                        + "(`id` TEXT, `full` TEXT,"
                        + "`primary` TEXT,"
                        + "`secondary` TEXT,"
                        + "`type` TEXT,"
                        + "`place` TEXT, PRIMARY KEY(`id`))"
            )
        }
    }

    private val MIGRATION_2_3 = object : b_2(2, 3) {
        override fun a(database: g_2) {
            database.b(
                "CREATE TABLE `temporaryOrder` "
                        + "(`id` INTEGER NOT NULL, "
                        + "`selectedIngredients` TEXT NOT NULL,"
                        + "`selectedMenuItems` TEXT NOT NULL,"
                        + "`menus` TEXT NOT NULL, "
                        + "PRIMARY KEY(`id`))"
            )
        }
    }

    private val MIGRATION_3_4 = object : b_2(3, 4) {
        override fun a(database: g_2) {
            // SQLite needs a default to add a NOT NULL column; existing orders get an empty
            // restaurant id.
            database.b(
                "ALTER TABLE temporaryOrder \nADD COLUMN restaurantId text NOT NULL DEFAULT ''"
            )
        }
    }

    private val MIGRATION_4_5 = object : b_2(4, 5) {
        override fun a(database: g_2) {
            // Existing orders get 0 for the new column.
            database.b(
                "ALTER TABLE temporaryOrder \nADD COLUMN askedToKeepOrder INTEGER NOT NULL DEFAULT 0"
            )
        }
    }

    fun getMigration1To2(): b_2 = MIGRATION_1_2
    fun getMigration2To3(): b_2 = MIGRATION_2_3
    fun getMigration3To4(): b_2 = MIGRATION_3_4
    fun getMigration4To5(): b_2 = MIGRATION_4_5
}

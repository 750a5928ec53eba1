package app.storage

import android.content.Context
import androidx.room.o1_2
import com.zendero.consumer.app.room.ZendeRoDatabase

class DatabaseFactory(private val context: Context) {
    /**
     * Every step from version 1 to 5 is registered so older files upgrade in sequence.
     */
    fun createDatabase(): ZendeRoDatabase = o1_2
        .a(context, ZendeRoDatabase::class.java, "zendero.db")
        .b(Migrations.getMigration1To2())
        .b(Migrations.getMigration2To3())
        .b(Migrations.getMigration3To4())
        .b(Migrations.getMigration4To5())
        .d()
}

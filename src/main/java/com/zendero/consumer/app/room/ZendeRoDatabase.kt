/*
 * Declares the app's Room database over three entities: Authentication, SearchLocation and
 * TemporaryOrder. Room generates the implementation, including the bodies of the three abstract
 * DAO getters, which are the only way callers reach those tables.
 */
package com.zendero.consumer.app.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zendero.consumer.app.data.dao.AuthenticationDao
import com.zendero.consumer.app.data.dao.SearchLocationDao
import com.zendero.consumer.app.data.dao.TemporaryOrderDao
import com.zendero.consumer.app.data.model.Authentication
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.TemporaryOrder

/**
 * Room compares version 5 with the version stored on the device's database. The autoMigrations
 * array is empty, so no automatic migration steps are declared here.
 */
@Database(
    entities = [Authentication::class, SearchLocation::class, TemporaryOrder::class],
    autoMigrations = [],
    exportSchema = false,
    version = 5
)
@TypeConverters
abstract class ZendeRoDatabase : RoomDatabase() {

    abstract fun getSearchLocationDao(): SearchLocationDao
    abstract fun getAuthenticationDao(): AuthenticationDao
    abstract fun getTemporaryOrderDao(): TemporaryOrderDao

}

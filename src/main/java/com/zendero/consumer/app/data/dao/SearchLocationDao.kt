/*
 * Room access to stored search locations: stream all rows in id order, insert a batch, or clear
 * the table.
 */
package com.zendero.consumer.app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.zendero.consumer.app.data.model.SearchLocation

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface SearchLocationDao {

    @Query("SELECT * FROM search_locations ORDER BY id")
    fun getAll() : Observable<List<SearchLocation>>

    /**
     * A row whose primary key already exists is replaced instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun updateAuthentication(authentication: List<SearchLocation>) : Completable

    @Query("DELETE FROM search_locations")
    fun clear() : Completable
}

/*
 * Room access to the temporary_order table: read the row with id 1, update it, or clear the table.
 */
package com.zendero.consumer.app.data.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zendero.consumer.app.data.model.TemporaryOrder

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface TemporaryOrderDao {

    @Query("SELECT * FROM temporary_order WHERE id = 1")
    fun getOrder() : Observable<List<TemporaryOrder>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateOrder(order: TemporaryOrder) : Completable

    @Query("DELETE FROM temporary_order")
    fun clear() : Completable
}

/*
 * Room access to the authentication table: it reads a row as a list and updates or deletes it,
 * with each write returning a Completable.
 */
package com.zendero.consumer.app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.zendero.consumer.app.data.model.Authentication

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface AuthenticationDao {

    /**
     * Defaults to id 1; Room emits the list again whenever the table changes, and an empty list
     * means there is no matching row.
     */
    @Query("SELECT * FROM authentication WHERE id = :id")
    fun getAuthenticationInfo(id : Long = 1) : Observable<List<Authentication>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAuthentication(authentication: Authentication) : Completable

    @Delete
    fun signOut(authentication: Authentication) : Completable

    @Query("DELETE FROM authentication")
    fun signOut() : Completable
}

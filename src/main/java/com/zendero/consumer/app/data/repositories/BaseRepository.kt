/*
 * Declares the shared repository contract for events, location, remaining days, user level and
 * name, and location availability; AuthRepository and AnalyticsRepository extend it.
 */
package com.zendero.consumer.app.data.repositories

import android.location.Location

import com.zendero.consumer.app.data.model.Level

import io.reactivex.Observable

import analytics.SelectedDate

interface BaseRepository {

    fun sendEvent(event: SelectedDate):Unit

    val timestamp: Long

    fun getCurrentLocation(): Observable<Location>

    fun getLocation(): Observable<Location>

    fun getDayLeft(): Observable<Int>

    fun checkLevel(): Observable<Level>

    fun userName(): Observable<String>

    /**
     * AuthRepositoryImpl overrides this so that a manually entered location counts as Normal.
     */
    fun checkLocationAvailable(): Observable<LocationStatus>
}

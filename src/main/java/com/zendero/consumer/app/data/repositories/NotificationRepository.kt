/*
 * Contract for paged notification fetching, marking notifications read from a list of strings, and
 * checking network connectivity.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.NotificationsResponse
import com.zendero.consumer.app.data.model.ReadNotificationsResponse

import io.reactivex.Observable

interface NotificationRepository  {
    fun getNotifications(page: Int, limit: Int): Observable<NotificationsResponse>
    fun isNetworkConnected(): Boolean
    fun readNotifications(data: List<String>): Observable<ReadNotificationsResponse>
}

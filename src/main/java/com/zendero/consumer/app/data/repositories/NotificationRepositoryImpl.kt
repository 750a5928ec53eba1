/*
 * Passes notification requests straight to NotificationApi with no caching or transformation, and
 * answers connectivity from the system ConnectivityManager.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.zendero.consumer.app.data.api.NotificationApi
import com.zendero.consumer.app.data.model.NotificationsResponse
import com.zendero.consumer.app.data.model.ReadNotificationsResponse

import io.reactivex.Observable

class NotificationRepositoryImpl(private val context: Context,
                                 private val notificationApi: NotificationApi) : NotificationRepository {
    /**
     * page and limit reach the API unchanged; no bounds are checked here.
     */
    override fun getNotifications(page: Int, limit: Int): Observable<NotificationsResponse> {
        return notificationApi.getNotifications(page, limit)
    }

    override fun isNetworkConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A null active network gives false, as does a network that exists but is not connected.
        return activeNetwork?.isConnected == true
    }

    override fun readNotifications(data: List<String>): Observable<ReadNotificationsResponse> {
        return notificationApi.readNotifications(data)
    }

}

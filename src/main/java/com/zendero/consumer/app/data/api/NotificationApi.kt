/*
 * Retrofit interface that pages through the customer's notifications and marks chosen ones as
 * read.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.NotificationsResponse
import com.zendero.consumer.app.data.model.ReadNotificationsResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface NotificationApi {
    @GET("customers/notifications")
    fun getNotifications(@Query("page") page: Int, @Query("limit") limit: Int): Observable<NotificationsResponse>

    /**
     * Retrofit repeats the id[] parameter once per list element, so ["4","7"] gives two id[]
     * parameters. An empty list sends none.
     */
    @PATCH("customers/notifications/read")
    fun readNotifications(@Query("id[]") data: List<String>): Observable<ReadNotificationsResponse>
}

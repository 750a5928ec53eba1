/*
 * Retrofit interface that posts a batch of order events to events/bulk as one OrderEventBulk body,
 * serialized by the Retrofit converter. The reply carries no data.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.OrderEventBulk

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface EventApi {

    @POST("events/bulk")
    fun sendEvents(@Body event: OrderEventBulk): Observable<EmptyResponse>
}

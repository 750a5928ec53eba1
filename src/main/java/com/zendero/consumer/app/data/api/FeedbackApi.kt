/*
 * Retrofit interface for feedback. It fetches option types for restaurant and order feedback.
 * Restaurant feedback is sent as form fields, while order feedback is sent as a
 * FeedbackOrderRequest body serialized by the Retrofit converter.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FeedbackOptionsResponse
import com.zendero.consumer.app.data.model.FeedbackOrderRequest
import com.zendero.consumer.app.data.model.OrderFeedbackOptionResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackApi {

    @GET("customers/feedback/restaurant/option-types")
    fun getFeedbackOptions(): Observable<FeedbackOptionsResponse>

    /**
     * The option id comes from the option types returned by getFeedbackOptions.
     */
    @FormUrlEncoded
    @POST("customers/feedback/restaurant")
    fun setFeedback(
        @Field("restaurant_id") id: String,
        @Field("comment") comment: String,
        @Field("option_type_id") optionId: String
    ): Observable<EmptyResponse>

    @GET("customers/feedback/order/option-types")
    fun getOptionTypes(@Query("order_id") orderId: String): Observable<OrderFeedbackOptionResponse>

    @POST("customers/feedback/order")
    fun setFeedbackOrder(@Body feedbackOrder: FeedbackOrderRequest): Observable<EmptyResponse>
}

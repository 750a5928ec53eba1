/*
 * Declares the feedback operations: fetching the option lists, and sending feedback for a
 * restaurant or for an order. Each returns an RxJava Observable, and the interface extends
 * BaseRepository.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FeedbackOptionsResponse
import com.zendero.consumer.app.data.model.FeedbackOrderRequest
import com.zendero.consumer.app.data.model.OrderFeedbackOptionResponse
import io.reactivex.Observable

interface FeedbackRepository : BaseRepository {
    fun getFeedbackOptions(): Observable<FeedbackOptionsResponse>

    fun getOptionTypes(id: String): Observable<OrderFeedbackOptionResponse>

    fun setFeedback(restaurantId: String, comment: String, optionTypeId: String): Observable<EmptyResponse>

    fun setFeedbackOrder(request: FeedbackOrderRequest): Observable<EmptyResponse>
}

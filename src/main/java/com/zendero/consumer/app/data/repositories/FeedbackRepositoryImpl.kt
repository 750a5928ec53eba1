/*
 * Implements FeedbackRepository by passing each call straight to FeedbackApi with its arguments
 * unchanged, with no caching, mapping or error handling. The Observable it returns is the API's
 * own. The Context is handed to BaseRepositoryImpl and is not used in this class.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context
import com.zendero.consumer.app.data.api.FeedbackApi
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FeedbackOptionsResponse
import com.zendero.consumer.app.data.model.FeedbackOrderRequest
import com.zendero.consumer.app.data.model.OrderFeedbackOptionResponse
import io.reactivex.Observable

class FeedbackRepositoryImpl(private val context: Context, private val feedbackApi: FeedbackApi) : FeedbackRepository, BaseRepositoryImpl(context) {

    override fun getFeedbackOptions(): Observable<FeedbackOptionsResponse> {
        return feedbackApi.getFeedbackOptions()
    }

    override fun getOptionTypes(id: String): Observable<OrderFeedbackOptionResponse> {
        return feedbackApi.getOptionTypes(id)
    }

    /**
     * The three strings go to FeedbackApi in the order they are received.
     */
    override fun setFeedback(restaurantId: String, comment: String, optionTypeId: String): Observable<EmptyResponse> {
        return feedbackApi.setFeedback(restaurantId, comment, optionTypeId)
    }

    override fun setFeedbackOrder(request: FeedbackOrderRequest): Observable<EmptyResponse> {
        return feedbackApi.setFeedbackOrder(request)
    }
}

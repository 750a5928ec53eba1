/*
 * Holds the MvRx screen state for restaurant and order feedback: the option lists and the
 * submitted feedback each sit in an Async that starts Uninitialized and has its own separate
 * Boolean loading flag.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.OrderFeedbackOption
import com.zendero.consumer.app.data.model.RestaurantFeedbackOption

data class FeedbackState(
    val options: Async<List<RestaurantFeedbackOption>> = Uninitialized,
    val optionsLoading: Boolean = false,
    val feedback: Async<Feedback> = Uninitialized,
    val feedbackLoading: Boolean = false,
    val orderFeedbackOptions: Async<List<OrderFeedbackOption>> = Uninitialized,
    val orderFeedbackOptionsLoading: Boolean = false,
    val orderFeedback: Async<Feedback> = Uninitialized,
    val orderFeedbackLoading: Boolean = false
) : MvRxState

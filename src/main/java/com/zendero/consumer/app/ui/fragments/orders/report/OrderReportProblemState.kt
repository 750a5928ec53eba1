/*
 * MvRx state: whether any input is valid, and the feedback request built from the current input.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.model.FeedbackOrderRequest

data class OrderReportProblemState(
    val showReport: Boolean = false,
    val combineData: FeedbackOrderRequest? = null
) : MvRxState

/*
 * Maps each order-details response to an observable for use in a flatMap: a response passes
 * through unchanged unless its status equals the processing value.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.repositories.OrderStatus

import io.reactivex.Observable
import io.reactivex.ObservableSource

object OrderProcessingFilter : (OrderDetailsResponse) -> ObservableSource<out OrderDetailsResponse> {
    override fun invoke(it: OrderDetailsResponse): ObservableSource<out OrderDetailsResponse> {
        return if (it.data?.orderStatus != OrderStatus.OrderProcessing.value) {
            Observable.just(it)
        } else {
            // That case becomes an error with only the message ORDER_PROCESSING, which ends the
            // stream.
            Observable.error(Throwable("ORDER_PROCESSING"))
        }
    }
}

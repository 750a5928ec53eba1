/*
 * Reducer that stores the error of a failed order placement as Fail in placeOrder, leaving
 * placeOrderLoading unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal class PlaceOrderFailure(private val e: Throwable) : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(placeOrder = Fail(e))
    }
}

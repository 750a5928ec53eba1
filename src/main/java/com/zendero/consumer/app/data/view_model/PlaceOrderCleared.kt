/*
 * Reducer that sets placeOrderLoading back to false; it leaves the placeOrder result as it is,
 * undoing PlaceOrderLoading.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object PlaceOrderCleared : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(placeOrderLoading = false)
    }
}

/*
 * Reducer that sets placeOrderLoading to true; PlaceOrderCleared is what sets it back to false.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object PlaceOrderLoading : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(placeOrderLoading = true)
    }
}

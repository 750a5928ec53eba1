/*
 * Reducer that sets cancelOrder back to Uninitialized, dropping any earlier result so it can be
 * requested again.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetCancelOrder : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(cancelOrder = Uninitialized)
    }
}

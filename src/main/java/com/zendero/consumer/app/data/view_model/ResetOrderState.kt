/*
 * Reducer that sets order back to Uninitialized, dropping the loaded order while every other field
 * of the state stays unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetOrderState : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState =
        state.copy(
            order = Uninitialized
        )
}

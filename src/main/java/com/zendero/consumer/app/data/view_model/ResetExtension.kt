/*
 * Reducer that resets extension and decline to Uninitialized together in one copy, so neither
 * keeps an old result.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetExtension : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState =
        state.copy( extension = Uninitialized, decline = Uninitialized )
}

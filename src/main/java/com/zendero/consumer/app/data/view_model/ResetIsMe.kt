/*
 * Reducer that resets isMe and isNotMe to Uninitialized in the same copy, clearing both results at
 * once.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetIsMe : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState =
        state.copy(isMe = Uninitialized, isNotMe = Uninitialized)
}

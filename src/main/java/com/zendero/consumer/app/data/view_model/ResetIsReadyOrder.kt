/*
 * Reducer that sets isReadyOrder back to Uninitialized, discarding any earlier Success or Fail
 * held there.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetIsReadyOrder : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState =
        state.copy( isReadyOrder = Uninitialized )
    
}

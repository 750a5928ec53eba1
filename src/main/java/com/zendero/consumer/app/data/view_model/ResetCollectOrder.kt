/*
 * Reducer that sets collectOrder back to Uninitialized, discarding the last result while the other
 * state fields stay as they are.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetCollectOrder : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(collectOrder = Uninitialized)
    }
}

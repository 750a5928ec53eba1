/*
 * Reducer that sets notifyOrder back to Uninitialized, clearing the result set by
 * NotifyRestaurantSuccess or NotifyRestaurantFailure.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal object ResetNotifyOrder : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(notifyOrder = Uninitialized)
    }
}

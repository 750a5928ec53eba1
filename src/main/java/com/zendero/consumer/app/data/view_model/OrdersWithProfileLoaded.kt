/*
 * Reducer that stores already-assembled OrdersWithProfileData as Success in ordersWithProfile,
 * with no null check on its contents.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.state.OrdersWithProfileData

import kotlin.jvm.functions.Function1

class OrdersWithProfileLoaded(private val data: OrdersWithProfileData) : Function1<OrderState, OrderState> {
    override fun invoke(state: OrderState): OrderState {
        return state.copy(ordersWithProfile = Success(data))
    }
}

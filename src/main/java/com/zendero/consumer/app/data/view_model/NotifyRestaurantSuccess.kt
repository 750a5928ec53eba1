/*
 * Reducer for a successful restaurant notification: notifyOrder becomes Success wrapping only the
 * response's status.success value, not the whole response.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal class NotifyRestaurantSuccess(private val response: EmptyResponse) : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        return state.copy(notifyOrder = Success(response.status.success))
    }
}

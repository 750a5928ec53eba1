/*
 * Reducer for a loaded unread-orders response: unReadOrders becomes Success holding the response's
 * data.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.UnreadOrderResponse
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal class UnreadOrdersSuccess(private val response: UnreadOrderResponse) : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        // The !! throws NullPointerException when data is null, so no new state is produced then.
        return state.copy(unReadOrders = Success(response.data!!))
    }
}

/*
 * Reducer for a placed order: placeOrder becomes Success holding the response's data.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.state.OrderState

import kotlin.jvm.functions.Function1

internal class PlaceOrderSuccess(private val response: OrderDetailsResponse) : Function1<OrderState, OrderState>{
    override fun invoke(state: OrderState): OrderState {
        // The !! throws NullPointerException when data is null, so no new state is produced then.
        return state.copy(placeOrder = Success(response.data!!))
    }
}

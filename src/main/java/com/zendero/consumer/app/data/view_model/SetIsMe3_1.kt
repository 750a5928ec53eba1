/*
 * Reducer that stores the response's data as Success in isMe; because of the non-null assertion, a
 * response whose data is null throws NullPointerException instead of producing a new state.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.state.OrderState

internal class SetIsMe3_1(private val response: OrderDetailsResponse) : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(isMe = Success(response.data!!))
    }
}

/*
 * Reducer that wraps the response's data in Success and stores it in isNotMe; a null data field
 * throws NullPointerException at the non-null assertion.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.OrderDetailsResponse
import com.zendero.consumer.app.data.state.OrderState

internal class SetIsNotMe3_1(private val response: OrderDetailsResponse) : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(isNotMe = Success(response.data!!))
    }
}

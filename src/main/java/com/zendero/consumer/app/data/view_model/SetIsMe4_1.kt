package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

internal class SetIsMe4_1(private val e: Throwable) : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        // Stores the error as Fail(e) in isMe.
        return it.copy(isMe = Fail(e))
    }
}

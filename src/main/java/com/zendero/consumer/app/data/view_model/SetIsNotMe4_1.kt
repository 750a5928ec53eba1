/*
 * Reducer that records the throwable given at construction as Fail in isNotMe, keeping every other
 * OrderState field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

internal class SetIsNotMe4_1(private val e: Throwable) : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(isNotMe = Fail(e))
    }
}

/*
 * Reducer for a failed extension result: it stores the throwable given at construction as Fail in
 * extension and keeps the rest of OrderState as is.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.OrderState

internal class SetExtension4_1(private val e: Throwable) : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(extension = Fail(e))
    }
}

/*
 * Reducer for a successful extension result: it wraps the order id and lastOrder flag given at
 * construction in an ExtensionData, stores that as Success in extension, and copies every other
 * OrderState field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.ExtensionData
import com.zendero.consumer.app.data.state.OrderState

internal class SetExtension3_1(private val orderId: String, private val lastOrder: Boolean) : (OrderState) -> OrderState {
    override fun invoke(it: OrderState): OrderState {
        return it.copy(extension = Success(ExtensionData(orderId, lastOrder)))
    }
}

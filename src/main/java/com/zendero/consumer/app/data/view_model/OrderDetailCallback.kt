/*
 * Adapter that takes the detail out of an OrderDetailsResponse and hands it to the wrapped
 * callback.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.OrderDetailsResponse

import kotlin.Unit
import kotlin.jvm.functions.Function1

class OrderDetailCallback(private val callback: (OrderDetail) -> Unit) :
    Function1<OrderDetailsResponse, Unit> {
    override fun invoke(response: OrderDetailsResponse) {
        // A null data field throws NullPointerException, and the callback is not called.
        callback.invoke(response.data!!)
    }
}

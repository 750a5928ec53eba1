/*
 * Turns an order detail into its id as text by running the id through a string template, so the
 * result is whatever the id's string form is.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.OrderDetail

internal object OrderIdText : Function1<OrderDetail, CharSequence> {
    override fun invoke(it: OrderDetail): CharSequence {
        return "${it.id}"
    }
}

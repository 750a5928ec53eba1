/*
 * Puts the held order item's id into the intent under "ORDER_ID". Other extras stay, and an
 * existing value for that key is replaced.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import androidx.core.os.bundleOf
import app.ui.order.OrderItem

internal class OrderIdExtraWriter(
    private val orderItem: OrderItem,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(
            bundleOf(
                "ORDER_ID" to orderItem.orderId,
            ),
        )
    }
}

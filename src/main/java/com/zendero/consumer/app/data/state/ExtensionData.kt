/*
 * Holds an order id and a last-order flag, the same fields as DeclineData.
 */
package com.zendero.consumer.app.data.state

data class ExtensionData(
    val orderId: String,
    val lastOrder: Boolean
)

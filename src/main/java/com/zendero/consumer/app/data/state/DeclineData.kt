/*
 * Value naming an order by id and whether it was the last order.
 */
package com.zendero.consumer.app.data.state

data class DeclineData(
    val orderId: String,
    val lastOrder: Boolean
)

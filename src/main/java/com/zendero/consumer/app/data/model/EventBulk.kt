/*
 * Event payload for an order named by reference_id. reference, event and Data.action default to
 * "order", "order_acknowledge" and "order_list", so callers usually pass only the id and the order
 * status.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class EventBulk(
    @SerializedName("reference_id")
    val id: String,
    @SerializedName("reference")
    val reference: String = "order",
    @SerializedName("event")
    val event: String = "order_acknowledge",
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("order_status")
        val status: String,
        @SerializedName("action")
        val action: String = "order_list"
    )
}

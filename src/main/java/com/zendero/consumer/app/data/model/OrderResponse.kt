/*
 * Parses the reply to a placed order: a status plus, when present, the new order's id.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {
    data class Data(
        @SerializedName("order_id") val orderId: String
    )
}

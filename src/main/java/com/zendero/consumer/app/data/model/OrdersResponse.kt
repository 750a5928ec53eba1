/*
 * Holds a status and a nullable list of orders under data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class OrdersResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: List<Order>?
) : IStatusResponse

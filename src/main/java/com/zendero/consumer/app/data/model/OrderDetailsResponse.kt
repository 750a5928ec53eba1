/*
 * Gson wrapper that pairs the shared status with one OrderDetail, which stays null when the reply
 * has no data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class OrderDetailsResponse(
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: OrderDetail?
): IStatusResponse

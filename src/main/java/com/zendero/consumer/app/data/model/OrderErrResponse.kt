/*
 * Gson model of an order error reply: the shared status plus an optional list of entries, each
 * holding the strings found under the restaurant_id key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class OrderErrResponse(
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: List<Data>?): IStatusResponse {

    data class Data(
            @SerializedName("restaurant_id") val restaurant: List<String>?
    )
}

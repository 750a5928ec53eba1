/*
 * Gson request body sending a top-up amount as a Double alongside a Payload object.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class TopUpRequest(
    @SerializedName("amount")
    val amount: Double,

    @SerializedName("payload")
    val payload: Payload)

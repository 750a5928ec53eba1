/*
 * Gson model for a status reply whose optional data object carries a client token.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class TokenPaymentResponse(
        @SerializedName("status")
        override val status: Status,

        @SerializedName("data")
        val data: Data?
) : IStatusResponse {
    /**
     * Read from the data key; the whole object is null when the reply omits it.
     */
    data class Data(
            @SerializedName("client_token")
            val clientToken: String
    )
}

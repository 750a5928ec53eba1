/*
 * Gson model of the resend reply: an IStatusResponse status plus optional Data holding a count and
 * last-sent string.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

class ResendOtpResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {

    data class Data(
        @SerializedName("count")
        val count: Int,
        @SerializedName("last_sent")
        val lastSent: String
    )
}

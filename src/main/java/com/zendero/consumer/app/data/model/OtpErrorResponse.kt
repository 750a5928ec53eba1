/*
 * Parses an OTP error reply: a status plus an optional data object that may carry a token.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class OtpErrorResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Error?
) : IStatusResponse {
    data class Error(
        @SerializedName("token") val token: String?
    )
}

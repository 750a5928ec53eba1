/*
 * Gson error reply that does not implement IStatusResponse, unlike the other status models; Data
 * keeps the lockout expiry as an unparsed string.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @field:SerializedName("status")
        val status: Status,
        @field:SerializedName("data")
        val data: Data?
) {
    data class Data(
            @field:SerializedName("attempt")
            val attempt: Attempt?,
            @field:SerializedName("lockout_expires_at")
            val lockoutExpiresAt: String?
    )
}

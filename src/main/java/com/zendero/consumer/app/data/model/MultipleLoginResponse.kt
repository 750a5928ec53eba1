package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class MultipleLoginResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?,
) : IStatusResponse {
    /**
     * Data and every field inside it are nullable; callers must check each before use.
     */
    data class Data(
        @SerializedName("customer") val customer: Profile?,
        @SerializedName("attempt") val attempt: Attempt?,
        @SerializedName("password_code") val passwordCode: String?
    )
}

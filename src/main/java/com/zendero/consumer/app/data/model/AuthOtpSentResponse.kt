/*
 * Models a status response whose optional data nests nullable details and a non-null Attempt
 * record.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthOtpSentResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {

    data class Data(
        @SerializedName("details") val details: Details?,
        @SerializedName("attempt") val attempt: Attempt
    )

    data class Details(
        @SerializedName("verify_uuid") val uuid : String,
        @SerializedName("seconds_to_expire") val expireInSec : Int
    )
}

/*
 * Parses a password reply whose data pairs a customer Profile with the value at key password_code,
 * which is exposed as passwordHash.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class PasswordResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {
    data class Data(
        @SerializedName("customer") val customer: Profile,
        @SerializedName("password_code") val passwordHash: String
    )
}

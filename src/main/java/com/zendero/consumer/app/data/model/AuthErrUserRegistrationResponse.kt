/*
 * Models a status response whose optional data holds one nullable string list per field, keyed by
 * the JSON names shown.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthErrUserRegistrationResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {

    data class Data(
        @SerializedName("full_name") val name : List<String>?,
        @SerializedName("phone") val phone : List<String>?,
        @SerializedName("email") val email : List<String>?,
        @SerializedName("username") val username : List<String>?,
        @SerializedName("gender") val gender : List<String>?
    )
}

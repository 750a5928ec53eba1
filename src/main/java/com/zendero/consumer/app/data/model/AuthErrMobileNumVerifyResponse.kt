/*
 * Models a status response whose optional data holds a nullable list of strings under the JSON key
 * phone.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthErrMobileNumVerifyResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {

    data class Data(
        @SerializedName("phone") val phone : List<String>?
    )
}

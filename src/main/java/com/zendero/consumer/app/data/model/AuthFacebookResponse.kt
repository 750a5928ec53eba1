/*
 * Pairs the shared status with an optional Profile read from the data key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthFacebookResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Profile?
) : IStatusResponse

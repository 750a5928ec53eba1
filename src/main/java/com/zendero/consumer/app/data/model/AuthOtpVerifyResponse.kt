/*
 * Same shape as the Facebook response: the shared status plus an optional Profile under data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class AuthOtpVerifyResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Profile?
) : IStatusResponse

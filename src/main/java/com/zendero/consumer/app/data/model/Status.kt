/*
 * Status block for responses: success flag, message, status code and an errorCode defaulting to
 * -1.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("errorCode") val errorCode: Int = -1
)

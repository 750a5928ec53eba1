/*
 * Gson-mapped reply whose optional data wraps a single string value, alongside the status required
 * by IStatusResponse.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class SettingResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: Data?,
) : IStatusResponse {

    data class Data(
        @SerializedName("value")
        val value: String,
    )
}

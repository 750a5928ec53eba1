/*
 * Gson-mapped reply pairing the status required by IStatusResponse with an optional profile
 * setting payload.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class SettingPaymentResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: ProfileSettingResponse.ProfileSetting?,
) : IStatusResponse

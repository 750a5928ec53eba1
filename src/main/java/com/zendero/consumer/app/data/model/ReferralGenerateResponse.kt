/*
 * Pairs a status with a nullable Generate payload read from the "data" key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ReferralGenerateResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: Generate?
) : IStatusResponse

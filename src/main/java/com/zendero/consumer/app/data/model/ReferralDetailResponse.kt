/*
 * Pairs a status with a nullable ReferralDetail read from the "data" key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ReferralDetailResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: ReferralDetail?
) : IStatusResponse

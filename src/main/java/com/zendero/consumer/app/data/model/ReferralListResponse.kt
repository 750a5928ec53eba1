/*
 * Pairs a status with a nullable ReferralBasic summary read from the "data" key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ReferralListResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: ReferralBasic?
) : IStatusResponse

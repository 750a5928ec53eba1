/*
 * Gson model for a delete-account reply whose nested Data gives the total ongoing orders, the
 * dinncash amount and activeProfileBy; DeleteAccountThrowable carries that same Data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {
    data class Data(
        @SerializedName("total_ongoing_orders") val totalOngingOrders: Int,
        @SerializedName("dinncash") val dinncash: Double,
        @SerializedName("active_profile_by") val activeProfileBy: String
    )
}

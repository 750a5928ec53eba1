/*
 * Models one page of referral entries under a status; data, when present, holds that page's
 * ReferralDetail list with its paging fields.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ReferralExpiredResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: Data?
) : IStatusResponse {
    /**
     * The paging values mirror their JSON keys; perPage is a String while the other counts are
     * Int.
     */
    data class Data(
        @SerializedName("current_page")
        val currentPage: Int,
        @SerializedName("data")
        val data: List<ReferralDetail>,
        @SerializedName("last_page")
        val lastPage: Int,
        @SerializedName("per_page")
        val perPage: String,
        @SerializedName("total")
        val total: Int
    )
}

/*
 * Holds a referral summary parsed from JSON: rewarded and pending points, invite count, the
 * referral type's limits and a list of ReferralDetail entries, each bound to its snake_case key by
 * @SerializedName.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only list is a var, so it can be replaced after parsing while the other fields stay fixed.
 */
data class ReferralBasic(
    @SerializedName("rewarded_points")
    val rewardedPoints: Int,
    @SerializedName("pending_points")
    val pendingPoints: Int,
    @SerializedName("invited")
    val invited: Int,
    @SerializedName("referral_type")
    val referralType: ReferralType,
    @SerializedName("list")
    var list: List<ReferralDetail>
) {
    data class ReferralType(
        @SerializedName("id")
        val id: Int,
        @SerializedName("user_type")
        val userType: String,
        @SerializedName("max_available_count")
        val maxAvailableCount: Int,
        @SerializedName("max_level")
        val maxLevel: Int
    )
}

/*
 * Parcelable Gson model that pairs a reminder id with the ReferralDetail read from the JSON key
 * referral.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimRewardReminder(
    @SerializedName("id") val id: Int,
    @SerializedName("referral") val referralDetail: ReferralDetail
) : Parcelable

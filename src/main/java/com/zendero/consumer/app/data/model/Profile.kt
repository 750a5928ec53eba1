/*
 * Gson maps a customer profile JSON object into this immutable model, with each field bound to its
 * snake_case key. The two balances arrive as nullable raw fields and are read through non-null
 * getters that default to zero. completeProfileDayLeft derives a day count from the
 * completeProfileBy string, using the seconds value returned by DateFormatter2.secondsFromToday.
 */
package com.zendero.consumer.app.data.model

import app.util.DateFormatter2
import com.google.gson.annotations.SerializedName
import kotlin.math.floor

data class Profile(
    @SerializedName("token") val token: String?,
    @SerializedName("id") val id: String,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("facebook_id") val facebookId: String?,
    @SerializedName("profile_img_path") val profileImg: String?,
    @SerializedName("device_token") val deviceToken: String?,
    @SerializedName("point_balance") val _point: Double?,
    @SerializedName("cash_balance") val _dinCash: Double?,
    @SerializedName("braintree_customer_id") val braintreeCustomerId: String?,
    @SerializedName("birthdate") val birthdate: String?,
    @SerializedName("mobile_verified") val isMobileVerified: Boolean?,
    @SerializedName("level") val level: Int,
    @SerializedName("first_login") val isFirstLogin: Boolean?,
    @SerializedName("invited") val invited: Boolean?,
    @SerializedName("complete_profile") val completeProfile: Boolean,
    @SerializedName("email_verified") val emailVerified: Boolean,
    @SerializedName("unread_notifications") val unreadNotifications: Int,
    @SerializedName("is_first_time_in_app") val isFirstTimeInApp: Boolean?,
    @SerializedName("remaining_referral_count") val remainingReferralCount: Int,
    @SerializedName("complete_profile_by") val completeProfileBy: String,
    @SerializedName("customer_status") val customerStatus: String,
    @SerializedName("no_transaction_fee_count") val noTransactionFeeCount: Int,
    @SerializedName("preview_menu_option_image") val previewMenuOptionImage: Boolean
) {
    // Falls back to 0.0 when point_balance is missing or null, so callers never handle a null
    // balance.
    val point: Double
        get() = _point ?: 0.0
    // Same zero fallback, applied to cash_balance.
    val dinCash: Double
        get() = _dinCash ?: 0.0

    // Whole days left until completeProfileBy, counting the current one
    val completeProfileDayLeft: Int
        get() {
            val secondsLeft = DateFormatter2.secondsFromToday(completeProfileBy).toDouble()
            // floor rounds toward negative infinity, so a passed deadline gives 0 or less rather
            // than 1. For example, 90000 s gives floor(1.04)=1, then +1=2, while -3600 s gives
            // floor(-0.04)=-1, then +1=0.
            return floor(secondsLeft / 86400.0).toInt() + 1
        }

}

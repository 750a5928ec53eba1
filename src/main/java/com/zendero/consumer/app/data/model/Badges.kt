/*
 * Holds order counts by state, plus referral and first-purchase flags, read from a JSON object by
 * Gson with each field bound to its snake_case key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null primitives, so a key missing from the JSON leaves Gson's default of zero
 * or false.
 */
data class Badges(
    @SerializedName("orders_incomplete") val ordersIncomplete: Int,
    @SerializedName("orders_complete") val ordersComplete: Int,
    @SerializedName("orders_ongoing") val ordersOngoing: Int,
    @SerializedName("orders_aborted") val ordersAborted: Int,
    @SerializedName("orders_extension") val ordersExtension: Int,
    @SerializedName("referral_has_expired") val referralHasExpired: Boolean,
    @SerializedName("customer_has_first_purchase") val customerHasFirstPurchase: Boolean,
    @SerializedName("customer_has_first_incomplete_purchase") val customerHasFirstIncompletePurchase: Boolean,
    @SerializedName("orders_ready") val ordersReady: Int
)

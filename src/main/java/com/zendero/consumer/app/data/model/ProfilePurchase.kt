/*
 * Gson model holding whether the customer has made a first purchase.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ProfilePurchase(
    @SerializedName("customer_has_first_purchase") val firstPurchase: Boolean
)

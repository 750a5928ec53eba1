/*
 * Gson maps the JSON key google_merchant_id into this one-field wrapper.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class GoogleMerchantIdResponse(
    @SerializedName("google_merchant_id")
        val googleMerchantId: String
)

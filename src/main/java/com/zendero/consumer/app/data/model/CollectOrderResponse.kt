/*
 * Gson model for a collect-order reply whose data is a list of untyped elements.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CollectOrderResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: List<Any>
) : IStatusResponse

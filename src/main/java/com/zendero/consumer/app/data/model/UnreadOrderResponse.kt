/*
 * Gson reply listing OrderDetail items under data and Badges under badges, both nullable, beside
 * the shared status field.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class UnreadOrderResponse(
        @SerializedName("status")
        override val status: Status,

        @SerializedName("data")
        val data: List<OrderDetail>?,

        @SerializedName("badges")
        val badges: Badges?
) : IStatusResponse

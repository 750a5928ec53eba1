/*
 * Gson model of a reply giving restaurant and menu availability, with helpers that read each flag
 * from the nested data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class MenuStatusResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data
) : IStatusResponse {
    fun isAvailableMenu() = data.menu.isAvailable()

    fun isAvailableRes() = data.restaurant.isAvailable

    data class Data(
        @SerializedName("restaurant") val restaurant: RestaurantStatusResponse.Data,
        @SerializedName("menu") val menu: MenuData
    )

    data class MenuData(
        @SerializedName("is_enable") val isEnable: Boolean,
        @SerializedName("is_live") val isLive: Int,
    ) {
        /**
         * Only an is_live of exactly 1 counts as available, so 0 or 2 gives false, and isEnable
         * plays no part.
         */
        fun isAvailable() = isLive == 1
    }
}

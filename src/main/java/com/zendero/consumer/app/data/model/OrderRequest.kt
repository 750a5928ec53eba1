/*
 * Describes the JSON body for placing an order. Gson annotations map each field to a snake_case
 * key. The order nests a list of menus, each menu holds its chosen options, and each option holds
 * its picked items with their quantities.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * A caller that leaves out lat and lng gets 0.0, one that leaves out late gets 0, and nonce stays
 * null unless it is given.
 */
data class OrderRequest(
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("restaurant_id") val restaurantId: String,
    @SerializedName("menus") val menus: List<Menu>,
    @SerializedName("nonce") val nonce: String? = null,
    @SerializedName("payment_type") val paymentType: String,
    @SerializedName("order_key") val orderKey: String,
    @SerializedName("late") val late: Int? = 0
) {
    /**
     * When no note is given, note defaults to an empty string rather than null. quantity is
     * written under the key qty.
     */
    data class Menu(
        @SerializedName("menu_id") val menuId: Int,
        @SerializedName("qty") val quantity: Int,
        @SerializedName("menu_options") val menuOptions: List<MenuOptions>,
        @SerializedName("notes") val note: String? = ""
    ) {
        data class MenuOptions(
            @SerializedName("id") val id: Int,
            @SerializedName("menu_option_items") val menuOptionItems: List<MenuOptionItem>
        ) {
            data class MenuOptionItem(
                @SerializedName("id") val id: Int,
                @SerializedName("qty") val qty: Int
            )
        }
    }
}

/*
 * Gson maps the order error JSON onto these classes through the SerializedName keys. data and its
 * parts can be absent, so readers check each level for null.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The error body of the order calls: with 20007 data lists the menus whose details changed, with
 * 20005 it carries the restaurant's closing and pickup waiting times.
 */
data class OrderErrorResponse(
    @SerializedName("status") val status: Status,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("menus") val menus: List<Menu>?,
        @SerializedName("restaurant") val restaurant: Restaurant?
    )

    data class Restaurant(
        @SerializedName("closing_time") val closingTime: String,
        @SerializedName("pickup_waiting_time") val pickupWaitingTime: String?
    )
}

/*
 * Pairs the shared status with a restaurant list, which is null when the response has no data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class LocationRestaurantResponse (
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: List<LocationRestaurant>?
) : IStatusResponse

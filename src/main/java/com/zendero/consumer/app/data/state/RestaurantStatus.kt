/*
 * Holds one restaurant's status record; of its three fields, only active can be reassigned after
 * construction.
 */
package com.zendero.consumer.app.data.state

data class RestaurantStatus(
    val restaurantId: String,
    var active: Int,
    val status: String
)

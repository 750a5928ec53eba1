/*
 * Per-menu status for a restaurant, where only the like, soldOut and isLive fields are mutable and
 * nullable.
 */
package com.zendero.consumer.app.data.state

data class FoodStatus(
    val restaurantId: String,
    val menuId: Int,
    var like: Boolean?,
    var soldOut: Boolean?,
    var isLive: Int?,
    val timestamp: Long
)

/*
 * Carries a menu id with its like and last flags and a timestamp.
 */
package com.zendero.consumer.app.data.state

data class IsLastFoodData(
    val menuId: Int,
    val like: Boolean,
    val last: Boolean,
    val timestamp: Long
)

/*
 * Immutable id and name for a restaurant menu category, both defaulted.
 */
package com.zendero.consumer.app.data.dto

data class RestaurantMenuCategoryDto(
        val id: Long = 0,
        val name: String = ""
)

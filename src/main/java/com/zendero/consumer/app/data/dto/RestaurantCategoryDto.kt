/*
 * Immutable restaurant category id and name, both with default values.
 */
package com.zendero.consumer.app.data.dto

data class RestaurantCategoryDto(
        val id: Long = 0,
        val name: String = ""
)

/*
 * Carries one restaurant menu item's data, nesting its category and a list of
 * RestaurantMenuImageDto entries for its pictures.
 */
package com.zendero.consumer.app.data.dto

/**
 * Every field is nullable; price and GST values are strings, and several flags use Int rather than
 * Boolean.
 */
data class RestaurantMenuDto(
    val id: Long?,
    val name: String?,
    val code: String?,
    val preparedDescription: String?,
    val ingredients: String?,
    val moreIngredients: String?,
    val spicesAndSauces: String?,
    val beforeGst: String?,
    val gst: String?,
    val afterGst: String?,
    val estimateTime: String?,
    val enabled: Boolean?,
    val isFeature: Int?,
    val image: String?,
    val isFavourite: Int?,
    val description: String?,
    val menuCategory: RestaurantMenuCategoryDto?,
    val menuType: Int?,
    val dailyQtyLeft: Int?,
    val isGstEnabled: Int?,
    val images: List<RestaurantMenuImageDto>?
)

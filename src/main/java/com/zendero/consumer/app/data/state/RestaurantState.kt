/*
 * Immutable MvRx state for a restaurant screen, holding the restaurant, its categories and its
 * menus as Async load results.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.dto.RestaurantCategoryDto
import com.zendero.consumer.app.data.dto.RestaurantMenuDto
import com.zendero.consumer.app.data.model.Restaurant

/**
 * The restaurant appears twice: restaurantData keeps the request status, while currentRestaurant
 * is a plain nullable value that stays null until set. Menus are grouped in a map by a Long key.
 */
data class RestaurantState(
    val restaurantData: Async<Restaurant> = Uninitialized,
    val currentRestaurant: Restaurant? = null,
    val checkRestaurantLoading: Boolean = false,
    val restaurantLoading: Boolean = false,
    val restaurantCategories: Async<List<RestaurantCategoryDto>> = Uninitialized,
    val restaurantMenus: Async<Map<Long, List<RestaurantMenuDto>>> = Uninitialized
) : MvRxState

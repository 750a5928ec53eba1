/*
 * Immutable MvRx screen state for favoriting and unfavoriting foods and restaurants, and for
 * loading pages of favorite restaurants. Every property has a default, so calling FavoriteState()
 * with no arguments gives the starting state.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Restaurant

/**
 * Async fields start as Uninitialized, meaning no request has begun yet. The Boolean flags all
 * start false, and currentRestaurants starts as an empty list.
 */
data class FavoriteState(
    val favorite: Async<Boolean> = Uninitialized,
    val unFavorite: Async<String> = Uninitialized,
    val favoriteFoodStatus: Async<FoodStatus> = Uninitialized,
    val unFavoriteFoodStatus: Async<FoodStatus> = Uninitialized,
    val isUnFavoriteDone: Async<Boolean> = Uninitialized,

    val favoriteLoading: Boolean = false,
    val currentRestaurants: List<Restaurant> = ArrayList(),
    val favRestaurants: Async<RestaurantsData> = Uninitialized,
    val favRestaurantsLoadMore: Boolean = false,
    val requestFavRestaurantsWithMenu: Async<FavRestaurantsWithMenu> = Uninitialized,
    val updatedRestaurants: Async<FavRestaurantsWithMenu> = Uninitialized,
    val isUpdateFavRestaurantWithMenu: Boolean = false,
    val isFavRestaurantsWithMenuLoading: Boolean = false,
    val isApiLoading: Boolean = false,
    val isLastFoodInFavRestaurant: Async<IsLastFoodData> = Uninitialized,
    val removeItem: Boolean = false,
    val favRestaurantLoading: Boolean = false

): MvRxState

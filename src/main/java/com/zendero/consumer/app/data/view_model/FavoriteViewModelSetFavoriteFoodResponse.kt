/*
 * Handles the server response to a favourite request. It builds a liked FoodStatus, passes it and
 * the response to the FavoriteViewModelSetFavoriteFoodResult reducer through model.setState, then
 * calls model.clearScopeRx.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FoodStatus

class FavoriteViewModelSetFavoriteFoodResponse(
    private val restaurantId: String,
    private val menuId: Int,
    private val model: FavoriteViewModel
) : Function1<RestaurantsResponse, Unit> {
    override fun invoke(response: RestaurantsResponse) {
        // This timestamp comes from its own currentTimeMillis call, so it can differ from the one
        // in the local record written by FavoriteViewModelSetFavoriteFoodAddLocal.
        val likeFood = FoodStatus(
            restaurantId,
            menuId,
            true,
            null,
            null,
            System.currentTimeMillis()
        )
        model.setState(
            FavoriteViewModelSetFavoriteFoodResult(
                model,
                response,
                likeFood
            )
        )
        model.clearScopeRx()
    }
}

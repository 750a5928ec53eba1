/*
 * Reducer for a successful favourite. It always sets setFavoriteResult to Success(likeFood). When
 * a restaurants-with-menu list has already loaded, it also merges the menus from the response into
 * that list through model.replaceNewMenus. It then stores the merged list together with the
 * repository's current timestamp.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.FoodStatus

class FavoriteViewModelSetFavoriteFoodResult(
    private val model: FavoriteViewModel,
    private val response: RestaurantsResponse,
    private val likeFood: FoodStatus
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return if (state.requestFavRestaurantsWithMenu is Success) {
            // The !! operators here and on response.data throw NullPointerException inside the
            // reducer if either value is null.
            val menuData = state.requestFavRestaurantsWithMenu.invoke()!!
            val lastRequestList = menuData.restaurants
            val menuResponse = response.data!!
            val newList = model.replaceNewMenus(lastRequestList, menuResponse.data)
            state.copy(
                setFavoriteResult = Success(likeFood),
                requestFavRestaurantsWithMenu = Success(
                    FavRestaurantsWithMenu(
                        newList,
                        model.favoriteRepository.timestamp
                    )
                )
            )
        } else {
            // When the list request is Uninitialized, Loading or Fail, only the result field
            // changes and the list is left as it was.
            state.copy(
                setFavoriteResult = Success(likeFood)
            )
        }
    }
}

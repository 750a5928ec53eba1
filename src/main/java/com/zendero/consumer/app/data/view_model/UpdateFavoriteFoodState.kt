/*
 * Reducer that stores likeFood in requestFoodFav. When the favourites list is loaded, it also
 * rebuilds that list by passing the current restaurants and the response menus to the view model's
 * replaceNewMenus.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.FoodStatus

internal class UpdateFavoriteFoodState(private val model: FavoriteViewModel,
                                      private val response: RestaurantsResponse,private val likeFood: FoodStatus) : (FavoriteState) -> FavoriteState
{

  override fun invoke(state: FavoriteState): FavoriteState
  {
    var updateFoods = state
    // Without a loaded list, only requestFoodFav changes and the response is never read.
    if (state.requestFavRestaurantsWithMenu is Success){
      val favById = (state.requestFavRestaurantsWithMenu.invoke() as FavRestaurantsWithMenu).restaurants
      updateFoods = state.copy(
        requestFoodFav = Success(likeFood)  ,
        requestFavRestaurantsWithMenu = Success(
          FavRestaurantsWithMenu(model.replaceNewMenus(favById,response.data!!.data),
            model.favoriteRepository.timestamp)))
              }
    else{
        updateFoods = state.copy(
          requestFoodFav = Success(likeFood) )
      }

    return updateFoods

  }
}

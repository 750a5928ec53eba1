/*
 * Reducer that records a pending removal of restaurant id. When the favourites list is loaded, it
 * also drops that restaurant from the list and stamps the new list with the repository timestamp
 * read from the given view model.
 */
package com.zendero.consumer.app.data.view_model

import android.util.Log
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState

internal class RemoveRestaurantState(private val id: String,private val model: FavoriteViewModel,
                                        private val removeFoodItems: Boolean) : (FavoriteState) -> FavoriteState
{

  override fun invoke(state: FavoriteState): FavoriteState
  {
    var removeRestaurantFavState = state.copy(
      pendingUnFavId = Success(id),
      requestRemoveFav =  Success(true),
      removeFoodItems = removeFoodItems
    )
    // Only a Success holds a list to filter; while the list is loading or has failed, only the
    // pending-removal fields change.
    if (state.requestFavRestaurantsWithMenu is Success){
      val favById = (state.requestFavRestaurantsWithMenu.invoke() as FavRestaurantsWithMenu).restaurants

      Log.i("check", "requestFavRestaurantsWithMenu $id")

      // Every entry whose id matches is dropped; if none matches, the list keeps all its entries
      // but still gets a fresh timestamp.
      val cleaned = favById
        .filter { it.id != id }

      removeRestaurantFavState = state.copy(
        pendingUnFavId = Success(id),
        requestRemoveFav =  Success(true),
        removeFoodItems = removeFoodItems,
          requestFavRestaurantsWithMenu = Success(
            FavRestaurantsWithMenu(cleaned,model.favoriteRepository.timestamp))
      )
              }
    else{
      Log.i("check", "setUnFavoriteRestaurant $id")
       }

    return removeRestaurantFavState
  }
}

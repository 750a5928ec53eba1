/*
 * Reducer that replaces the favourites list with data wrapped in Success, whatever the list held
 * before, paired with the repository timestamp read when invoke runs.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState

internal class SetActiveRestaurantsState(
  private val data: List<Restaurant>,
  private val model: FavoriteViewModel,
) : (FavoriteState) -> FavoriteState
{

  override fun invoke(state: FavoriteState): FavoriteState
  {
    return state.copy(
      requestFavRestaurantsWithMenu = Success(FavRestaurantsWithMenu(data,model.favoriteRepository.timestamp))
    )
  }
}

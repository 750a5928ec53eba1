/*
 * Given a state, submits SetFoodTagRestaurantsState only if data is non-empty and the favourites
 * list is a Success, so an empty data list never clears the list.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.FavoriteState

internal class UpdateRestaurantFoodTagAction(
  private val data: List<Restaurant>,
  private val model: FavoriteViewModel,
  ) : (FavoriteState) -> Unit
{

  override fun invoke(state: FavoriteState)
  {
    if (  data.isNotEmpty() && state.requestFavRestaurantsWithMenu is Success)
    {
        model.setState(SetFoodTagRestaurantsState(data,model)
        )
    }

  }
}

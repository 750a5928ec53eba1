/*
 * Reducer that sets unFavorite to Success holding the given restaurant id and leaves every other
 * FavoriteState field as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.FavoriteState

internal class PendingRemoveRestaurantState(private val id: String) : (FavoriteState) -> FavoriteState
{

  override fun invoke(state: FavoriteState): FavoriteState
  {
    return state.copy(
      unFavorite = Success(id)
    )
  }
}

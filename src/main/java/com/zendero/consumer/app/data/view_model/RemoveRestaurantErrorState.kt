/*
 * Reducer that fails both unFavorite and isUnFavoriteDone with the same error, so code watching
 * either field sees the failure.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

internal class RemoveRestaurantErrorState(private val error: Throwable) : (FavoriteState) -> FavoriteState
{
  override fun invoke(state: FavoriteState): FavoriteState
  {
    return state.copy(
      unFavorite =  Fail(error),

      isUnFavoriteDone =  Fail(error)
    )
  }
}

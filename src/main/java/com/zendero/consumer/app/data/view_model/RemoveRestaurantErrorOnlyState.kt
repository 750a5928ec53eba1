package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

/**
 * Fails only unFavorite, unlike RemoveRestaurantErrorState, which also fails isUnFavoriteDone.
 */
internal class RemoveRestaurantErrorOnlyState(private val error: Throwable) : (FavoriteState) -> FavoriteState
{
  override fun invoke(state: FavoriteState): FavoriteState
  {
    return state.copy(
    unFavorite =  Fail(error),
    )
  }
}

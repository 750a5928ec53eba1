package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

/**
 * Records a failed food isFavourite and leaves the restaurant list untouched.
 */
internal class FailFavoriteFoodState(private val error: Throwable) : (FavoriteState) -> FavoriteState
{
  override fun invoke(state: FavoriteState): FavoriteState
  {
    return state.copy(favoriteFoodStatus = Fail(error),)
  }
}

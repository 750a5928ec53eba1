/*
 * Reducer that sets isRefresh to false and keeps every other FavoriteState field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.FavoriteState

internal class ResetFavoriteFoodState : (FavoriteState) -> FavoriteState
{

  override fun invoke(state: FavoriteState): FavoriteState
  {
    return  state.copy(
      isRefresh = false
    )
  }
}

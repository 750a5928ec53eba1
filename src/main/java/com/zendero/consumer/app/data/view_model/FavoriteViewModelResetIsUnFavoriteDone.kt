package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.FavoriteState

/**
 * Clears only isUnFavoriteDone back to Uninitialized; every other field stays untouched.
 */
object FavoriteViewModelResetIsUnFavoriteDone : Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(isUnFavoriteDone = Uninitialized)
    }
}

package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.FavoriteState

/**
 * Only favoriteFoodStatus changes; isSetFavDataLoading is not reset by this reducer.
 */
class FavoriteViewModelSetFavoriteFoodError(
    private val error: Throwable
) : Function1<FavoriteState, FavoriteState> {
    override fun invoke(state: FavoriteState): FavoriteState {
        return state.copy(favoriteFoodStatus = Fail(error))
    }
}

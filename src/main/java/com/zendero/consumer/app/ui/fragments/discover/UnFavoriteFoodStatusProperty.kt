/*
 * Selects the unFavoriteFoodStatus value from a FavoriteState, returned untyped as Any?.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.state.FavoriteState

private object UnFavoriteFoodStatusProperty : (FavoriteState) -> Any? {
    override fun invoke(state: FavoriteState): Any? {
        return state.unFavoriteFoodStatus
    }
}

package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when loading is finished.
 */
internal object GetMenuItemWithRestaurantStopLoading :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Lowers only the menuItemLoading flag, so any Success or Fail already in menuItemData is kept.
        return state.copy(
            menuItemLoading = false
        )
    }

}

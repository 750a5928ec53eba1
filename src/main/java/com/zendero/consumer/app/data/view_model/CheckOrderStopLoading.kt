package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when loading is finished.
 */
internal object CheckOrderStopLoading :
    Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Clears only the menuItemLoading flag, and every other field of the state is kept.
        return state.copy(
            menuItemLoading = false
        )
    }

}

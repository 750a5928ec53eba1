package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when fail.
 */
internal class GetMenuItemWithRestaurantFailure(
    private val throwable: Throwable
) : Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Records the throwable as Fail on menuItemData, and the loading flag is not touched here.
        return state.copy(
            menuItemData = Fail(throwable)
        )
    }

}

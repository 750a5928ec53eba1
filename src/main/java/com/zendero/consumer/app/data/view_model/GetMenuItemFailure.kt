package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

/**
 * This function will set or update state when fail.
 */
internal class GetMenuItemFailure(
    private val throwable: Throwable
) : Function1<RestaurantMenuItemState, RestaurantMenuItemState> {
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        // Only menuItemData becomes Fail, and loading and prices are left unchanged here.
        return state.copy(
            menuItemData = Fail(throwable)
        )
    }

}

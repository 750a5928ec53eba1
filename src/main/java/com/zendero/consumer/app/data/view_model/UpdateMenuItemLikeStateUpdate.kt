package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.state.MenuItem
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class UpdateMenuItemLikeStateUpdate(
    private val newMenu: Menu,
    private val model: RestaurantMenuItemViewModel
) : (RestaurantMenuItemState) -> RestaurantMenuItemState {
    /**
     * Replaces the whole MenuItem. The new one holds newMenu and takes its timestamp from the
     * repository timestamp rather than keeping the previous id.
     */
    override fun invoke(state: RestaurantMenuItemState): RestaurantMenuItemState {
        return state.copy(
            menuItemData = Success(
                MenuItem(
                    menu = newMenu,
                    timestamp = model.restaurantsRepository.timestamp
                )
            )
        )
    }
}

/*
 * Selector that maps a RestaurantMenuItemState to its menuItemLoading flag wherever a
 * state-to-Boolean function is expected.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object MenuItemLoadingProperty: Function1<RestaurantMenuItemState, Boolean> {
    override fun invoke(state: RestaurantMenuItemState): Boolean {
        return state.menuItemLoading
    }
}

/*
 * Handles a menu item selection by clearing the fragment's snackbars and then calling its confirm
 * callback.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

class MenuItemSelectCallback(
    private val fragment: FoodDetailDialogFragment,
) : (RestaurantMenuItemState) -> Unit {
    /**
     * The passed state is ignored; the fragment's own menuId and restaurant are forwarded. If
     * onConfirmCallback is null, only the snackbars are cleared.
     */
    override fun invoke(menuItemState: RestaurantMenuItemState) {
        fragment.clearSnackBars()
        fragment.onConfirmCallback
            ?.invoke(
                fragment.menuId,
                fragment.restaurant,
            )
    }
}

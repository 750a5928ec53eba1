/*
 * Applies one RestaurantMenuItemState snapshot to the food detail fragment for a given MenuItem.
 * Both branches recompute remainingQty from the cache order's selections, restore the cache order
 * when that quantity is not negative, and bind the menu. Only a loaded restaurant also stores the
 * restaurant and refreshes its status.
 */
package com.zendero.consumer.app.ui.dialog

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.state.MenuItem
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class MenuItemStateHandler constructor(
        private val fragment: FoodDetailDialogFragment,
        private val item: MenuItem): Function1<RestaurantMenuItemState, Unit> {

    override fun invoke(state: RestaurantMenuItemState) {
        // Success carries the loaded value that state.restaurant() returns; any other Async state
        // takes the else branch and keeps the fragment's previous restaurant.
        if(state.restaurant is Success) {
            val restaurant = state.restaurant()!!

            fragment.restaurant = restaurant

            val remainingQty = fragment.calcRemainingQty(item.menu,
                    fragment.cacheOrder.selectedMenuItems
            )
            fragment.remainingQty = remainingQty
            // A negative remaining quantity skips the restore; zero still restores.
            if(fragment.remainingQty >= 0) {
                fragment.restoreCacheOrder(fragment.mode
                )
            }
            fragment.updateRestaurantStatus()
            fragment.bindMenu(item.menu, state.isPreviewTutorial)
        }
        else {
            val remainingQty = fragment.calcRemainingQty(item.menu,
                    fragment.cacheOrder.selectedMenuItems
            )
            fragment.remainingQty = remainingQty
            if(fragment.remainingQty >= 0) {
                fragment.restoreCacheOrder(fragment.mode
                )
            }
            fragment.bindMenu(item.menu, state.isPreviewTutorial)
        }
    }
}

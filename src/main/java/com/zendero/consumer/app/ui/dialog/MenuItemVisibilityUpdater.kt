/*
 * Sets the fragment's loading indicators from a menu item's loading state, with keepHidden able to
 * keep them showing.
 */
package com.zendero.consumer.app.ui.dialog

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

class MenuItemVisibilityUpdater(
    private val fragment: FoodDetailDialogFragment,
    private val keepHidden: Boolean,
) : (RestaurantMenuItemState) -> Unit {
    override fun invoke(item: RestaurantMenuItemState) {
        // Once the menu is loaded, both views are left untouched.
        if (fragment.isMenuLoaded) return
        // Both views show when loading or keepHidden is true. Otherwise the progress bar becomes
        // INVISIBLE and keeps its space, while the loading view becomes GONE.
        fragment.vb.loadingProgressBar.isInvisible =
            !(item.menuItemLoading || keepHidden)
        fragment.vb.loadingView.isVisible =
            item.menuItemLoading || keepHidden
    }
}

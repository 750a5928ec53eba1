/*
 * Reads the view model's current state once through MvRx withState and passes it to
 * MenuItemStateHandler for the given item.
 */
package com.zendero.consumer.app.ui.dialog

import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.state.MenuItem

internal class MenuItemSubscriber constructor(
        private val fragment: FoodDetailDialogFragment,
        private val item: MenuItem): Function0<Unit> {

    override fun invoke() {
        withState(
                fragment.menuItemViewModel,
                MenuItemStateHandler(fragment, item)
        )
    }
}

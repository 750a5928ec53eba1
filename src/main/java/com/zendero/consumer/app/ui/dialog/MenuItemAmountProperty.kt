/*
 * Indexing getter, used as MenuItemAmountProperty[state], that returns state.menuItemAmount.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object MenuItemAmountProperty {
    operator fun get(state: RestaurantMenuItemState) = state.menuItemAmount
}

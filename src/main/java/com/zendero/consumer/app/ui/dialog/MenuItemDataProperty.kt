/*
 * Reads menuItemData from a given RestaurantMenuItemState through a standalone getter.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object MenuItemDataProperty {
    fun get(receiver: RestaurantMenuItemState) =
        receiver.menuItemData
}

/*
 * Indexing getter, used as ModifyCartProperty[state], that returns state.modifyCart.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal object ModifyCartProperty {
    operator fun get(state: RestaurantMenuItemState) = state.modifyCart
}

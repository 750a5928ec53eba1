/*
 * Selects checkedRestaurantFoodTag from a MenuTagCheckState, returned as Any? to fit a generic
 * property selector.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.ui.fragments.discover.MenuTagCheckState

internal object CheckedRestaurantFoodTagProperty : Function1<MenuTagCheckState, Any?> {
    override fun invoke(state: MenuTagCheckState): Any? = state.checkedRestaurantFoodTag
}

/*
 * Once a restaurant is loaded, reopens one ordered menu item in the food detail dialog in Recreate
 * mode for that restaurant.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convertToSelectedMenu
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment

internal class MenuDetailRecreateCallback(
    private val orderMenu: OrderDetail.Menu,
    private val fragment: OrderDetailFragment
) : (Restaurant) -> Unit {
    override fun invoke(it: Restaurant) {
        // Quantity resets to 1 whatever was ordered, so a line of 3 reopens as 1.
        val menu = orderMenu.convertToSelectedMenu().copy(qty = 1)
        // The sold-out check compares the original line with its converted menu, each wrapped as a
        // one-item list.
        fragment.showFoodDetail(
            orderMenu.id,
            restaurant = it,
            mode = FoodDetailDialogFragment.Mode.Recreate(
                menu = menu,
                quantity = 1,
                alertType = fragment.getSoldOutAlertType(listOf(orderMenu), listOf(menu))
            )
        )
    }
}

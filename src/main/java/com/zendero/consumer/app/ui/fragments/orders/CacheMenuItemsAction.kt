/*
 * Copies each menu line of an order into the cart cache for one restaurant, then passes the merged
 * ingredient map to the menu item view model. For each menu it adds the menu's selected
 * ingredients to the shared map. It then calls addToCacheOrder with the converted menu, options,
 * ingredients and price, and gives it a callback that runs AskToKeepOrderCallback.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convertNewMenu
import com.zendero.consumer.app.data.model.convertToSelectedMenu

internal class CacheMenuItemsAction(
    private val list: List<OrderDetail.Menu>,
    private val fragment: OrderDetailFragment,
    private val map: HashMap<Int, Int>,
    private val restaurant: Restaurant
) : () -> Unit {
    override fun invoke() {
        for (menu in list) {
            // putAll replaces existing keys. A later menu with the same ingredient id therefore
            // overwrites the earlier value in the map.
            map.putAll(menu.convertToSelectedMenu().selectedIngredient)
            fragment.menuItemViewModel.addToCacheOrder(restaurant.id, menu.convertNewMenu(),
                menu.convertToSelectedMenu().selectedOption,
                menu.convertToSelectedMenu().selectedIngredient,
                menu.convertToSelectedMenu().price) { AskToKeepOrderCallback(fragment, restaurant)() }

        }
        // This runs once, after the loop, so it receives the ingredients from every menu. With an
        // empty list it receives the map unchanged.
        fragment.menuItemViewModel.setNewIngredient(map)
    }
}

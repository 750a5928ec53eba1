/*
 * Checks the lines of the current order, counts their problems and posts a summary to callBack
 * through the model's handler. When isRestaurantOpen is false, every count is zero and every flag
 * is false. The last two flags are forced to false whenever at least one line can still be ordered
 * as is, so sold-out options and unavailable menus are reported only when nothing is orderable.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class OrderItemHasProblemCallback(
    private val isRestaurantOpen: Boolean,
    private val model: RestaurantMenuItemViewModel,
    private val callBack: (runningOutCount: Int, outOfStockCount: Int, hasOptionsSoldOut: Boolean, isMenuOrHasOptionUnavailable: Boolean) -> Unit
) : (RestaurantMenuItemState) -> Unit {
    override fun invoke(it: RestaurantMenuItemState) {
        val availableMenus =
            if (isRestaurantOpen) it.order.data.filter { it.menu.isAvailable() } else listOf()
        // A line counts once if its menu is available and either the item itself (enabled,
        // quantity above zero) or one of its options is running out against model.cacheOrder.
        val runningOutCount =
            if (isRestaurantOpen) availableMenus.filter {
                ((it.qty > 0 && it.menu.enabled && model.menuItemRunningOut(
                    it.menu,
                    model.cacheOrder
                )
                    ) || model.menuOptionRunningOut(it, model.cacheOrder))

            }.size else 0
        // Lines with quantity zero count as out of stock, whether or not their menu is available.
        val outOfStockCount =
            if (isRestaurantOpen) it.order.data.filter { it.qty == 0 }.size else 0
        val itemsWithSoldOutOptions =
            if (isRestaurantOpen) it.order.data.filter { it -> it.qty > 0 && it.menu.enabled }
                .filter { model.menuOptionSoldOutOut(it, model.cacheOrder) } else listOf()
        val hasOptionsSoldOut = if (isRestaurantOpen) itemsWithSoldOutOptions.isNotEmpty() else false
        val disabledItems =
            if (isRestaurantOpen) it.order.data.filter { !it.menu.enabled } else listOf()
        val unAvailableMenus =
            if (isRestaurantOpen) it.order.data.filter { !LiveCheckRepository.isMenuAvailable(it) } else listOf()

        // true when at least one item in the order can still be ordered as is
        val isAvailable = if (isRestaurantOpen) {
            it.order.data.filter {
                it.menu.enabled && it.menu.isAvailable() && it.qty > 0 && !model.menuOptionSoldOutOut(
                    it,
                    model.cacheOrder
                ) && LiveCheckRepository.isMenuAvailable(it)
            }.size > 0
        } else false

        // The callback runs on the handler's thread; every value it receives is computed before
        // posting.
        model.handler.post {
            callBack(
                runningOutCount,
                outOfStockCount,
                if (isAvailable) false else hasOptionsSoldOut,
                if (isAvailable) false else (disabledItems.isNotEmpty() || unAvailableMenus.isNotEmpty())
            )
        }
    }
}

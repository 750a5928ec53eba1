/*
 * Puts a past order's items into the cart once its restaurant is loaded, choosing whether to ask
 * first by checking for a temporary order and a cached menu for that restaurant.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convert

internal class OrderDetailRestaurantCallback(
    private val fragment: OrderDetailFragment,
    private val detail: OrderDetail
) : (Restaurant) -> Unit {
    override fun invoke(p1: Restaurant) {
        with(fragment) {
            // The answer arrives through this lambda; the add path passes (true, false) to
            // applyCartChoice and the replace path passes (false, true).
            menuItemViewModel.isAnyTemporaryOrder(detail.restaurant.id) { isTempOrder, hasCachedMenu ->
                when {
                    // No temporary order, so items are added without asking.
                    !isTempOrder -> applyCartChoice(detail.menus, detail.restaurant.convert(), true, false)
                    hasCachedMenu -> {
                        // Compares the cached count with this order's total quantity, e.g. lines
                        // of 2 and 1 give 3.
                        showCurrentOrderChoiceDialog(menuItemViewModel.getCacheQtyCount(), detail.menus.sumOf {
                            it.quantity
                        },
                            add = {
                                applyCartChoice(detail.menus, detail.restaurant.convert(), true, false)
                            },
                            replace = {
                                applyCartChoice(detail.menus, detail.restaurant.convert(), false, true)
                            })
                    }
                    else -> {
                        // Without a cached menu, keep does nothing; only replace changes the cart.
                        showCurrentOrderDialog(keep = {}, replace = {
                            applyCartChoice(detail.menus, detail.restaurant.convert(), false, true)
                        })
                    }
                }
            }
        }
    }
}

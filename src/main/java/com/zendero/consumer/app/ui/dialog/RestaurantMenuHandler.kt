/*
 * Decides what the food detail dialog does once a restaurant and its menu arrive. An unavailable
 * restaurant gets the unavailable notice. Otherwise, inside the callback given to
 * checkMenuAvailability, the menu item state is read, and once its menuItemData is a Success the
 * item goes to checkItemAndAdd. In None or Recreate mode, an existing temporary order for the
 * restaurant can first open a keep-or-replace prompt. The option the user picks there sets the
 * flags that are passed to checkItemAndAdd.
 */
package com.zendero.consumer.app.ui.dialog

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment.From
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment.Mode

internal class RestaurantMenuHandler(private val fragment: FoodDetailDialogFragment) : (Restaurant, Menu?) -> Unit {
    override fun invoke(restaurant: Restaurant, menu: Menu?) = onRestaurantMenu(restaurant, menu)

    fun onRestaurantMenu(
        restaurant: Restaurant,
        menu: Menu?,
    ) {
        if (restaurant.isAvailable.not()) fragment.showRestaurantUnavailable(restaurant) else {
            fragment.checkMenuAvailability(menu) {
                // Acts only when menuItemData is a Success; any other value leaves the dialog
                // unchanged.
                withState(fragment.menuItemViewModel, fragment.locationViewModel) { menuState, enterLoction ->
                    if (menuState.menuItemData is Success<*>) {
                        // Modes other than None and Recreate skip the temporary-order check and
                        // add the item directly.
                        when (fragment.mode) {
                            Mode.None, is Mode.Recreate -> {
                                // An existing temporary order decides whether the user is asked to keep or replace it
                                fragment.menuItemViewModel.isAnyTemporaryOrder(restaurantId = fragment.restaurant.id) { isAny, isSame ->
                                    if (isAny.not())
                                        // No temporary order exists, so the item is added without
                                        // any prompt.
                                        fragment.checkItemAndAdd(menuState = menuState)
                                    else
                                        when {
                                            (fragment.from == From.RestaurantDetail || fragment.from == From.PlaceOrder || fragment.from == From.GoTo) && isSame -> fragment.checkItemAndAdd(menuState = menuState)
                                            // Reached when isSame is true and from is not
                                            // RestaurantDetail, PlaceOrder or GoTo. Keeping passes
                                            // toKeepCurrentOrder, and replacing passes
                                            // toReplaceTemporaryOrder.
                                            isSame ->
                                                fragment.showCurrentOrderDialog(
                                                    keepCurrentOrder = { fragment.checkItemAndAdd(menuState = menuState, toKeepCurrentOrder = true) },
                                                    replaceNewOrder = { fragment.checkItemAndAdd(menuState = menuState, toReplaceTemporaryOrder = true) }
                                                )
                                            // When isSame is false, keeping adds the item with
                                            // default flags, while replacing sets both flags.
                                            isSame.not() ->
                                                fragment.showKeepOrReplaceDialog(
                                                    keepCurrentOrder = { fragment.checkItemAndAdd(menuState = menuState) },
                                                    replaceNewOrder = { fragment.checkItemAndAdd(menuState = menuState, toKeepCurrentOrder = true, toReplaceTemporaryOrder = true) })
                                        }
                                }
                            }
                            else -> fragment.checkItemAndAdd(menuState = menuState)
                        }
                    }
                }
            }
        }
    }
}

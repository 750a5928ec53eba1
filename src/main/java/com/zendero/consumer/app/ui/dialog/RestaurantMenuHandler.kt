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
        // An unavailable restaurant stops here: no menu check, no state read, nothing added.
        if (restaurant.isAvailable.not()) fragment.showRestaurantUnavailableFrom(restaurant) else {
            fragment.checkMenuAvailabilityFrom(menu) {
                // Acts only when menuItemData is a Success; any other value leaves the dialog
                // unchanged.
                withState(fragment.getMenuItemViewModelOf(), fragment.getLocationViewModelOf()) { menuState, enterLoction ->
                    if (menuState.menuItemData is Success<*>) {
                        // Only Mode.None and Mode.Recreate consult the temporary order; every
                        // other mode adds the item directly.
                        when (fragment.getModeOf()) {
                            Mode.None, is Mode.Recreate -> {
                                // An existing temporary order decides whether the user is asked to keep or replace it
                                fragment.getMenuItemViewModelOf().isAnyTemporaryOrder(restaurantId = fragment.getRestaurantOf().id) { isAny, isSame ->
                                    if (isAny.not())
                                        // With no temporary order for this restaurant, the item is
                                        // added without a prompt.
                                        fragment.checkItemAndAddFrom(menuState = menuState)
                                    else
                                        when {
                                            (fragment.getFromOf() == From.RestaurantDetail || fragment.getFromOf() == From.PlaceOrder || fragment.getFromOf() == From.GoTo) && isSame -> fragment.checkItemAndAddFrom(menuState = menuState)
                                            // Reached when isSame holds but the entry point is not
                                            // RestaurantDetail, PlaceOrder or GoTo. Keeping passes
                                            // toKeepCurrentOrder; replacing passes
                                            // toReplaceTemporaryOrder.
                                            isSame ->
                                                fragment.showCurrentOrderDialogFrom(
                                                    keepCurrentOrder = { fragment.checkItemAndAddFrom(menuState = menuState, toKeepCurrentOrder = true) },
                                                    replaceNewOrder = { fragment.checkItemAndAddFrom(menuState = menuState, toReplaceTemporaryOrder = true) }
                                                )
                                            // For a different order, keeping adds with default
                                            // flags, while replacing sets both flags.
                                            isSame.not() ->
                                                fragment.showKeepOrReplaceDialogFrom(
                                                    keepCurrentOrder = { fragment.checkItemAndAddFrom(menuState = menuState) },
                                                    replaceNewOrder = { fragment.checkItemAndAddFrom(menuState = menuState, toKeepCurrentOrder = true, toReplaceTemporaryOrder = true) })
                                        }
                                }
                            }
                            else -> fragment.checkItemAndAddFrom(menuState = menuState)
                        }
                    }
                }
            }
        }
    }
}

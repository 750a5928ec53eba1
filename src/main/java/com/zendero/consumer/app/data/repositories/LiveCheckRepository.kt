/*
 * Declares the contract for checking a cached current order and a restaurant's menu against their
 * live state. It also provides a shared check of whether one cached menu item can still be ordered
 * as configured. Implementations expose the outcome through list and flag properties, and each
 * check method reports progress through loadingStatus and its outcome through callback or error.
 * isMenuAvailable reads only the CacheMenu passed to it.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.cart.AlertType

interface LiveCheckRepository : BaseRepository {
    val noLongerItemFromCurrentOrder: List<CacheMenu>
    val zeroQtyItemFromCurrentOrder: List<CacheMenu>
    val isHasNoLongerMenuOptionFromCurrentOrder: Boolean
    val isHasItemRunningOutFromCurrentOrder: Boolean
    val isHasRunningOutMenuOptionFromCurrentOrder: Boolean
    val soldOutItemFromCurrentOrder: List<CacheMenu>
    val isHasSoldOutMenuOptionFromCurrentOrder:Boolean
    val currentOrderSize:Int
    fun checkCurrentOrderHasNoLongerItem(
        restaurant: Restaurant,
        loadingStatus: (status:Boolean) -> Unit,
        callback: (restaurant: Restaurant, isSuccess: Boolean) -> Unit,
        error: (Throwable) -> Unit
    )
    val isHasError:Boolean
    fun checkItemStatus(
        restaurant: Restaurant,
        menuID: Int,
        loadingStatus: (status:Boolean) -> Unit,
        callback: (restaurant: Restaurant, menu: Menu?) -> Unit,
        error: (Throwable) -> Unit
    )

    fun checkRestaurantStatus(
        restaurant: Restaurant,
        loadingStatus: (status:Boolean) -> Unit,
        callback: (restaurant: Restaurant) -> Unit,
        error: (Throwable) -> Unit
    )

    fun checkRestaurantStatusForCurrentOrder(
        restaurantID: String,
        loadingStatus: (Boolean) -> Unit,
        callback: (restaurant: Restaurant) -> Unit,
        error: (Throwable) -> Unit
    )
    fun clear()

    fun getAlertType(type: Int):AlertType?

    companion object {
        // Returns true only when no option item of the menu is soft-deleted, every previously
        // selected item ID still exists among the menu's option items, and each restricted
        // option's selection count is valid.
        fun isMenuAvailable(cacheMenu: CacheMenu): Boolean {
            val menuOptions = cacheMenu.menu.menuOptions
            // this will return true if any option items are deleted
            if (menuOptions?.any {
                    it.menuOptionItems.any { item -> item.deletedAt != null }
                } == true
            ) {
                return false
            }
            // selectedOption holds one map per option, keyed by option item ID, with numeric
            // values summed as the selected count; the keys of all maps together form the
            // previously chosen IDs.
            val previousSelectedOptionIDs = cacheMenu.selectedOption.flatMap {
                it.keys
            }.toList()
            val activeMenuOptionItemsIDs =
                cacheMenu.menu.menuOptions?.flatMap { it.menuOptionItems.map { item -> item.id } }
                    ?: listOf()
            // If even one chosen ID is missing from the current options, the item is unavailable;
            // an empty selection passes this step because containsAll of an empty list is true.
            if (activeMenuOptionItemsIDs.containsAll(previousSelectedOptionIDs)) {
                // check the restriction type
                var isRestrictionError = false
                // selectedOption is read by the option's position, so its maps must follow the
                // same order as menuOptions; options with restrictionValue of zero or less are not
                // checked.
                cacheMenu.menu.menuOptions?.forEachIndexed { index, menuOptionsVO ->
                    if (menuOptionsVO.restrictionValue > 0) {
                        // An empty selectedOption means a restricted option has no picks at all,
                        // which counts as an error.
                        if (cacheMenu.selectedOption.isNotEmpty()) {
                            val selectedOptionsOfThisType = cacheMenu.selectedOption[index]
                            val restrictionType = menuOptionsVO.restrictionType
                            // if the selection type is 'exactly'
                            if (restrictionType == "exactly") {
                                // "exactly" requires the summed counts to equal restrictionValue:
                                // with restrictionValue 2, counts {5: 1, 7: 1} pass and {5: 3}
                                // fails.
                                if (menuOptionsVO.restrictionValue != selectedOptionsOfThisType.values.sum()) {
                                    isRestrictionError = true
                                }
                            } else if (restrictionType == "between") {
                                // "between" requires restrictionValue ≤ sum ≤
                                // maximumRestrictionValue, with a missing maximum treated as 0;
                                // for a range of 1 to 3, a sum of 3 passes and 4 fails, and any
                                // other restriction type adds no check.
                                if (selectedOptionsOfThisType.values.sum() < menuOptionsVO.restrictionValue) {
                                    isRestrictionError = true
                                } else if (selectedOptionsOfThisType.values.sum() > (menuOptionsVO.maximumRestrictionValue
                                        ?: 0)
                                ) {
                                    isRestrictionError = true
                                }
                            }
                        } else {
                            isRestrictionError = true
                        }
                    }
                }
                // Errors accumulate across all options, so a single violation in any option makes
                // the item unavailable.
                return !isRestrictionError
            }
            return false
        }
    }
}

/*
 * Picks which cache-order write to send to the fragment's menuItemViewModel, and which success
 * action runs after it, from two flags: over-limit and removing. Each write reads the restaurant
 * id and menu from the fragment and state, and the options and option-count sum from the
 * fragment's adapter, at the moment of the call. The isNew and isUpdate constructor flags only
 * matter on the over-limit path.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class CacheOrderUpdater(
        private val fragment: FoodDetailDialogFragment,
        private val state: RestaurantMenuItemState,
        private val isNew: Boolean,
        private val isUpdate: Boolean
): Function2<Boolean, Boolean, Unit> {

    override fun invoke(is_over_limit: Boolean, is_removing: Boolean) {
        updateCacheOrder(is_over_limit, is_removing)
    }

    /**
     * Every branch applies !! to menuItemData() and adapter, so if either is null the call throws
     * NullPointerException instead of skipping the write.
     */
    private fun updateCacheOrder(is_over_limit: Boolean, is_removing: Boolean) {

        // Under the limit the item is always added, whatever from, isNew or isUpdate hold, and the
        // success action also clears CacheOrder.askedToKeepOrder.
        if(!is_over_limit) {
            fragment.menuItemViewModel.addToCacheOrder(
                    fragment.restaurant.id,
                    state.menuItemData()!!.menu,
                    fragment.adapter!!.collectOptions(),
                    fragment.adapter!!.sumOptionCounts(),
                    state.menuItemAmount,
                    successListener = ClearKeepOrderAndDismissAction(fragment)
            )
        }
        else {
            // Over the limit and not removing, RestaurantDetail and PlaceOrder fall through to the
            // isUpdate check at the end.
            if(fragment.from == FoodDetailDialogFragment.From.RestaurantDetail
                    || fragment.from == FoodDetailDialogFragment.From.PlaceOrder) {
                if(is_removing) {
                    fragment.menuItemViewModel.addToCacheOrder(
                            fragment.restaurant.id,
                            state.menuItemData()!!.menu,
                            fragment.adapter!!.collectOptions(),
                            fragment.adapter!!.sumOptionCounts(),
                            state.menuItemAmount,
                            successListener = DismissAfterAddAction(fragment)
                    )
                    // Returning here keeps the later is_removing block from sending a second add.
                    return
                }
            }

            // For GoTo, the success action passes the fragment's from value to
            // onOptionTextCallback instead of calling onAddCallback.
            if(fragment.from == FoodDetailDialogFragment.From.GoTo
                    && is_removing) {
                fragment.menuItemViewModel.addToCacheOrder(
                        fragment.restaurant.id,
                        state.menuItemData()!!.menu,
                        fragment.adapter!!.collectOptions(),
                        fragment.adapter!!.sumOptionCounts(),
                        state.menuItemAmount,
                        successListener = NotifyFromAndDismissAction(fragment)
                )
                return
            }

            if(is_removing) {
                // isNew and isUpdate are checked separately: with both true, one add and one
                // replace are sent; with both false, nothing is written and no success action
                // runs.
                if(isNew) {
                    fragment.menuItemViewModel.addToCacheOrder(
                            fragment.restaurant.id,
                            state.menuItemData()!!.menu,
                            fragment.adapter!!.collectOptions(),
                            fragment.adapter!!.sumOptionCounts(),
                            state.menuItemAmount,
                            successListener = DismissAfterUpdateAction(fragment)
                    )
                }
                if(isUpdate) {
                    fragment.menuItemViewModel.replaceCacheOrder(
                            fragment.restaurant.id,
                            state.menuItemData()!!.menu,
                            fragment.adapter!!.collectOptions(),
                            fragment.adapter!!.sumOptionCounts(),
                            state.menuItemAmount,
                            successListener = DismissAfterReplaceAction(fragment)
                    )
                }
            }
            else {
                // Over the limit without removing, only an update writes; with isUpdate false the
                // call ends without touching the cache order.
                if(isUpdate) {
                    fragment.menuItemViewModel.replaceCacheOrder(
                            fragment.restaurant.id,
                            state.menuItemData()!!.menu,
                            fragment.adapter!!.collectOptions(),
                            fragment.adapter!!.sumOptionCounts(),
                            state.menuItemAmount,
                            successListener = ClearOrderAndDismissAction(fragment)
                    )
                }
            }
        }
    }
}

package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.ioToMainThread

/**
 * This function will clear the temporary order when the order has data or no check is needed.
 */
internal class ClearCartIfNeeded(
    private val isNeedToCheck: Boolean,
    private val viewModel: RestaurantMenuItemViewModel
) : Function1<RestaurantMenuItemState, Unit> {
    override fun invoke(it: RestaurantMenuItemState) {
        // An empty order with isNeedToCheck set keeps the cart, and any other case clears it.
        if (it.order.data.isNotEmpty() || isNeedToCheck.not()) {
            viewModel.temporaryOrderRepository.clearTemporaryOrder().ioToMainThread().subscribe {
                // The cache and shown menus are reset only after the stored temporary order is
                // cleared.
                viewModel.cacheOrder.clear()
                viewModel.setState(ClearCartResetMenus)
            }
        }
    }

}

/*
 * Prepares an intent for the restaurant screen that reuses an existing instance instead of
 * stacking a new one, and passes the origin page, the cached restaurant id and the fragment's
 * restaurant.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.order.CacheOrder

internal class RestaurantExtrasBuilder(
    private val order: BasePlaceOrder
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) = intent.putRestaurantExtras()

    private fun Intent.putRestaurantExtras() {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        putExtras(
            bundleOf(
                "FROM_PAGE" to BasePlaceOrder.FROM.CURRENT_ORDER.value,
                "restaurant_id" to CacheOrder.restaurantId,
                "restaurant" to order.restaurant
            )
        )
        // Side effect: the restaurant held in the view model is cleared each time extras are
        // built.
        order.restaurantViewModel.clearRestaurant()
    }
}

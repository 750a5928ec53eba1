/*
 * Opens the restaurant screen for a tapped restaurant, passing its id, the restaurant itself and
 * an orders-page origin, and expects a result back.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.activities.RestaurantActivity
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder

internal class RestaurantClickHandler(
    private val fragment: OrderDetailFragment
) : (Restaurant) -> Unit {
    override fun invoke(restaurant: Restaurant) {
        with(fragment) {
            // CLEAR_TOP with SINGLE_TOP brings back a RestaurantActivity already in the task,
            // closing screens above it, rather than stacking a new one.
            val intent = Intent(
                requireContext(),
                RestaurantActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP).apply {
                putExtras(
                    bundleOf(
                        "FROM_PAGE" to BasePlaceOrder.FROM.ORDERS.value,
                        "restaurant_id" to restaurant.id,
                        "restaurant" to restaurant
                    )
                )
            }
            // The result comes back to this fragment's onActivityResult under request code 6.
            startActivityForResult(
                intent,
                6,
                null
            )
        }
    }
}

/*
 * Prepares an intent for the restaurant screen. It sets flags that reuse a running instance, and
 * bundles the origin page, the restaurant id and the restaurant object.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder

internal class RestaurantExtrasBuilder(private val restaurant: Restaurant) : (Intent) -> Unit{
    override fun invoke(intent: Intent) {
        applyExtras(intent)
    }

    private fun applyExtras(intent: Intent) {
        // Assigning flags replaces any flags already set on the intent. CLEAR_TOP with SINGLE_TOP
        // removes the activities above an existing instance, and that instance receives the intent
        // through onNewIntent instead of a new one being created.
        intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val bundle = bundleOf(
            "FROM_PAGE" to BasePlaceOrder.FROM.ORDERS.value,
            "restaurant_id" to restaurant.id,
            "restaurant" to restaurant,
        )
        intent.putExtras(bundle)
    }
}

/*
 * Fills an intent with a GOTO origin value, the restaurant's id and the restaurant itself under
 * fixed keys. It also sets flags so that an existing target instance in the task is reused and the
 * activities above it are cleared.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder

class RestaurantIntentExtras(private val restaurant: Restaurant) {
    fun configureIntent(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtras(
            bundleOf(
                "FROM_PAGE" to BasePlaceOrder.FROM.GOTO.value,
                "restaurant_id" to restaurant.id,
                "restaurant" to restaurant
            )
        )
    }
}

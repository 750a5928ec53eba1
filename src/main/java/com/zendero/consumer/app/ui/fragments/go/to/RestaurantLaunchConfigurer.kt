/*
 * Fills an intent with the restaurant given at construction, under both "restaurant" and
 * "restaurant_id", and sets single-top and clear-top flags.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Restaurant

internal class RestaurantLaunchConfigurer(
    private val restaurant: Restaurant,
) : Function1<Intent, Unit> {
    fun configure(intent: Intent) {
        // Assigning flags replaces any flags already set on the intent instead of adding to them.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtras(
            bundleOf(
                "restaurant" to restaurant,
                "restaurant_id" to restaurant.id,
            ),
        )
    }

    override fun invoke(intent: Intent) = configure(intent)
}

/*
 * Opens RestaurantActivity for a chosen restaurant, with flags and extras set by
 * RestaurantExtrasBuilder, and expects a result back.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.activities.RestaurantActivity

internal class OpenRestaurantAction(private val fragment: OrderDetailFragment) : (Restaurant) -> Unit {
    override fun invoke(restaurant: Restaurant) {
        val restaurantExtrasBuilder = RestaurantExtrasBuilder(restaurant)

        val intent = Intent(fragment.requireContext(), RestaurantActivity::class.java)
        restaurantExtrasBuilder.invoke(intent)

        // The result comes back to the fragment tagged with request code 6. The code that handles
        // the result must match that number.
        fragment.startActivityForResult(intent, 6, null)
    }
}

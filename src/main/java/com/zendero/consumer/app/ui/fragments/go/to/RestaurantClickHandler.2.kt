/*
 * Handles a restaurant click from the GoTo pager: it refreshes the current page with the clicked
 * restaurant, then either shows an unavailable notice or opens PlaceOrderActivity.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.activities.PlaceOrderActivity
import kotlin.jvm.functions.Function1

internal class RestaurantClickHandler(
    private val fragment: GoToFragment,
    private val restaurant: Restaurant,
) : Function1<Restaurant, Unit> {
    override fun invoke(restaurant: Restaurant) {
        val restaurantPagerAdapter = fragment.restaurantPagerAdapter
        // Without an adapter the page refresh is skipped, but the availability and ordering steps
        // still run.
        if (restaurantPagerAdapter != null) {
            // The clicked restaurant replaces the adapter's entry at the pager's current position.
            fragment.vb.contentPager.currentItem.let {
                restaurantPagerAdapter.updateRestaurant(it, restaurant)
            }
        }
        when {
            // Availability is read from the invoked argument, while the notice, the order check
            // and the launch extras use the restaurant given to the constructor.
            !restaurant.isAvailable -> {
                fragment.showRestaurantUnavailable(this.restaurant)
            }
            // If the restaurant is available but canPlaceOrder returns false, no branch matches
            // and nothing further happens.
            fragment.canPlaceOrder(this.restaurant) -> {
                val context = fragment.requireContext()
                val intent = Intent(context, PlaceOrderActivity::class.java)
                val configurer = RestaurantLaunchConfigurer(this.restaurant)
                configurer.configure(intent)
                // Request code 6 identifies this launch when its result returns to the fragment.
                fragment.startActivityForResult(intent, 6, null)
            }
        }
    }
}

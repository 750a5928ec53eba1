/*
 * Handles a tap on a restaurant in GoToFragment by first writing the tapped restaurant into the
 * pager's current page. It then shows the unavailable dialog or opens RestaurantActivity for a
 * result.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.activities.RestaurantActivity

class RestaurantClickHandler(
    private val fragment: GoToFragment,
    private val restaurant: Restaurant
) {
    
    operator fun invoke(res: Restaurant) {
        val backup = fragment.restaurantPagerAdapter
        backup?.updateRestaurant(fragment.binding.contentPager.currentItem, res)
        
        // Availability is read from res, but the dialog and the intent both use the restaurant
        // given to the constructor.
        if (!res.isAvailable) {
            fragment.showPermanentlyUnavailableDialog(restaurant)
        } else {
            val context = fragment.requireContext()
            val intent = Intent(context, RestaurantActivity::class.java)
            val extras = RestaurantIntentExtras(restaurant)
            extras.configureIntent(intent)
            // Request code 6 identifies this launch in the fragment's result callback.
            fragment.startActivityForResult(intent, 6, null)
        }
    }
}

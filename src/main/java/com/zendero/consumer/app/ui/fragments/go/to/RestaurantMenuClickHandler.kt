/*
 * Handles a tap on a restaurant's menu in GoToFragment by first refreshing the pager's current
 * page. It then chooses one of three outcomes based on availability.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.util.Log
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.google.gson.Gson

class RestaurantMenuClickHandler(
    private val fragment: GoToFragment,
    private val position: Int,
    private val restaurant: Restaurant
) {
    
    operator fun invoke(res: Restaurant, menu: Menu?) {
        Log.d("TAG", "renderViewPager: ${Gson().toJson(menu)}")
        
        val backup = fragment.restaurantPagerAdapter
        backup?.updateRestaurant(fragment.binding.contentPager.currentItem, res)

        // Checks run in order, so an unavailable restaurant wins first, and a null menu counts as
        // available and leads to the restaurant dialog.
        if (!res.isAvailable) {
            fragment.showPermanentlyUnavailableDialog(res)
        } else if (menu != null && !menu.isAvailable()) {
            fragment.showUnfavoriteSnackBar(res.id, position)
        } else {
            fragment.showRestaurantDialog(position, restaurant)
            fragment.selectedRestaurant = restaurant
        }
    }
}

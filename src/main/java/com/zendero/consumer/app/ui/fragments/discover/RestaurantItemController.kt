/*
 * Builds an Epoxy list for one restaurant: one food row per menu, then a single see-more row. Each
 * row is marked open or closed from today's weekday and the restaurant's hours. The click
 * listeners sit in nullable fields and are read when a click happens, so they may be set after
 * data arrives, and an unset listener makes clicks do nothing. Null data builds an empty list.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.ui.viewholder.DiscoverFoodModel_
import com.zendero.consumer.app.ui.viewholder.DiscoverSeeMoreModel_
import java.util.Calendar
import app.util.OpenHoursChecker

class RestaurantItemController : TypedEpoxyController<Restaurant>() {

    private var onItemClickListener: ((Restaurant, Menu) -> Unit)? = null
    private var onItemSeeMoreClickListener: ((Restaurant) -> Unit)? = null

    fun setOnItemClickListener(listener: (Restaurant, Menu) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnItemSeeMoreClickListener(listener: (Restaurant) -> Unit) {
        onItemSeeMoreClickListener = listener
    }

    override fun buildModels(data: Restaurant?) {
        // Ids come from menu names, so names must be unique within a restaurant; menus [A, B] give
        // ids foodIndexA and foodIndexB with foodIndex 0 and 1.
        data?.menus?.forEachIndexed { index, menu ->
            DiscoverFoodModel_()
                .id("foodIndex${menu.name}")
                .restaurant(data)
                .foodIndex(index)
                .open(
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                        data.operationHours,
                        data.active
                    )
                )
                .distance(data.distanceInKm)
                .itemClickListener { restaurantData, menuData ->
                    onItemClickListener?.invoke(restaurantData!!, menuData!!)
                }
                .addTo(this@RestaurantItemController)
        }

        // The see-more row is added whenever data is non-null, even with null or empty menus, and
        // always after the food rows.
        data?.let {
            DiscoverSeeMoreModel_()
                .id("discoverSeeMoreHolder")
                .open(
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                        data.operationHours,
                        data.active
                    )
                )
                .onClick {
                    // This call uses the data from this build, so a click reports the restaurant
                    // that was current when the row was built.
                    onItemSeeMoreClickListener?.invoke(data)
                }
                .addTo(this@RestaurantItemController)
        }
    }

}

/*
 * Maps a menu item response to a pair of the restaurant from an earlier response and the item's
 * menu data.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.NewMenuItemResponse
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse

internal class BuildMenuPair(private val response: RestaurantResponse) : Function1<NewMenuItemResponse, Pair<Restaurant, Menu?>> {
    override fun invoke(menu: NewMenuItemResponse): Pair<Restaurant, Menu?> {
        // Throws if the restaurant data is null, while the menu side may stay null.
        return Pair(response.data!!, menu.data)
    }
}

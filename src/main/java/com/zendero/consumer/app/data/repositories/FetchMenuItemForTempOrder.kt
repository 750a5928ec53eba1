/*
 * Runs after the temporary orders are loaded. The first order, if any, is converted into the
 * cached order for the restaurant, then the menu item is fetched and paired with that restaurant.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse
import com.zendero.consumer.app.data.model.TemporaryOrder
import com.zendero.consumer.app.data.model.convertToCacheOrder
import com.zendero.consumer.app.order.CacheOrder

import io.reactivex.ObservableSource

internal class FetchMenuItemForTempOrder(private val response: RestaurantResponse,
                                         private val repository: LiveCheckRepositoryImpl,
                                         private val menu: Menu?, private val menuID: Int) : Function1<List<TemporaryOrder>, ObservableSource<out Pair<Restaurant, Menu?>>> {
    override fun invoke(tempOrder: List<TemporaryOrder>): ObservableSource<out Pair<Restaurant, Menu?>> {
        // Only the first temporary order is used. An empty list skips the conversion but still
        // fetches the menu item.
        if (tempOrder.isNotEmpty()) {
            tempOrder[0].let {
                it.convertToCacheOrder(response.data!!, CacheOrder)
            }
        }

        // The given menu's id wins over the fallback. For example, with a null menu and menuID 5,
        // item 5 is fetched.
        return repository.restaurantAPI.getMenuItem(menu?.id ?: menuID).map(BuildMenuPair(response))
    }
}

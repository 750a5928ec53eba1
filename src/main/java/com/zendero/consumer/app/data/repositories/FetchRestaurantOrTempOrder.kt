/*
 * Chooses the next step after a restaurant fetch. An available restaurant goes on to load
 * temporary orders and the menu item; otherwise the restaurant is emitted with no menu.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class FetchRestaurantOrTempOrder(private val repository: LiveCheckRepositoryImpl,
                                          private val menu: Menu?,
                                          private val menuID: Int) : Function1<RestaurantResponse, ObservableSource<out Pair<Restaurant, Menu?>>> {
    override fun invoke(it: RestaurantResponse): ObservableSource<out Pair<Restaurant, Menu?>> {
        // Null data or a non-true availability both lead to the else branch, where data!! throws
        // if data is null.
        return if (it.data?.isAvailable == true) {
            repository.temporaryOrderRepository.getTemporaryOrder().flatMap(FetchMenuItemForTempOrder(it, repository, menu, menuID))
        } else {
            Observable.just(Pair(it.data!!, null))
        }
    }
}

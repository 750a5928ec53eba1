/*
 * Declares two operations that each take a restaurant list and emit a restaurant list once through
 * an RxJava Single.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.model.Restaurant
import io.reactivex.Single

interface DiscoverDataSource {
  fun loadOpenRestaurants(restaurants: List<Restaurant>): Single<List<Restaurant>>
  fun loadAvailableRestaurants(restaurants: List<Restaurant>): Single<List<Restaurant>>
}

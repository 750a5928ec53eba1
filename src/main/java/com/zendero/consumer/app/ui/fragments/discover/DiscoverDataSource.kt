package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.model.Restaurant
import io.reactivex.Single

interface DiscoverDataSource {
  /**
   * Callers get a one-shot result but cannot rely on its element type.
   */
  fun loadOpenRestaurants(restaurants: List<Restaurant>): Single<*>
  fun loadAvailableRestaurants(restaurants: List<Restaurant>): Single<*>
}

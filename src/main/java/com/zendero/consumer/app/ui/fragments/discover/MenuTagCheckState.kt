/*
 * MvRx state holding two asynchronous restaurant-list results, each starting as Uninitialized
 * until a request reports loading, success or failure.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Restaurant

data class MenuTagCheckState(
    val checkedRestaurantFoodTag: Async<List<Restaurant>> = Uninitialized,
    val checkedRestaurantActive: Async<List<Restaurant>> = Uninitialized,
) : MvRxState

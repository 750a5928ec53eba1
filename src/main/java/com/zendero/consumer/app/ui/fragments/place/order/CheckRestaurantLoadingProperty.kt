/*
 * Holds a reference to RestaurantState.checkRestaurantLoading that can be passed as a KProperty1
 * value.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.RestaurantState
import kotlin.reflect.KProperty1

val CheckRestaurantLoadingProperty: KProperty1<RestaurantState, Boolean> =
    RestaurantState::checkRestaurantLoading

/*
 * Holds a reference to RestaurantState.restaurantData as a KProperty1 whose value is an Async of
 * any type.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.RestaurantState
import kotlin.reflect.KProperty1

val RestaurantDataProperty: KProperty1<RestaurantState, Async<*>> =
    RestaurantState::restaurantData

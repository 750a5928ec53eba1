/*
 * Property reference selecting MenuTagCheckState's checkedRestaurantActive async result, with its
 * value type left unknown.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

internal val CheckedRestaurantActiveProperty: KProperty1<MenuTagCheckState, Async<*>> =
    MenuTagCheckState::checkedRestaurantActive

/*
 * Property reference to RestaurantTimerState's nullable changeRestaurantInactive string, used to
 * select that field.
 */
package com.zendero.consumer.app.ui.fragments.discover

import kotlin.reflect.KProperty1

internal val ChangeRestaurantInactiveProperty: KProperty1<RestaurantTimerState, String?> =
    RestaurantTimerState::changeRestaurantInactive

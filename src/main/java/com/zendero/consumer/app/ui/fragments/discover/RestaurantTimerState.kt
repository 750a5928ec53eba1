/*
 * Holds MvRx state with a single string field, empty by default.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.airbnb.mvrx.MvRxState

data class RestaurantTimerState(
    val changeRestaurantInactive: String = "",
) : MvRxState

/*
 * Holds the state of the restaurants list as an immutable MvRx value: the loaded restaurants, the
 * Async result of the fetch, and a set of Boolean and location flags. New states come from copying
 * this one with changed fields.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status

/**
 * The defaults are the initial state: an empty list, request Uninitialized, a Normal location
 * status, and every flag false except isLocateInSG.
 */
data class RestaurantsState(
    val restaurants: List<Restaurant> = listOf(),
    val request: Async<RestaurantsData> = Uninitialized,
    val loadMore: Boolean = false,
    val isRefresh: Boolean = false,
    val isLoading: Boolean = false,
    val isApiLoading: Boolean = false,
    val locationStatus: LocationStatus = LocationStatus(Status.Normal),
    val isLocateInSG: Boolean = true,
    val hideBottomButton: Boolean = false
) : MvRxState

/*
 * Holds the immutable MvRx state for GPS location lookup: the current fix, three location lists,
 * restaurant results, loading flags and location-service status, with each async value starting as
 * Uninitialized.
 */
package com.zendero.consumer.app.gps.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.AvailableLocation
import com.zendero.consumer.app.data.model.LocationRestaurant
import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.state.GlobalState
import java.util.UUID

/**
 * Every field has a default, so LocationState() is a valid initial state with empty lists and
 * isLocateInSG set to true.
 */
data class LocationState(
    val location: Async<Location> = Uninitialized,
    val changeApiEvent: Boolean = false,
    val locationLoading: Boolean = false,
    val asyncAvailableLocation: Async<List<AvailableLocation>> = Uninitialized,
    val allLocation: List<AvailableLocation> = arrayListOf(),
    val availableLocation: List<AvailableLocation> = arrayListOf(),
    val unAvailableLocation: List<AvailableLocation> = arrayListOf(),
    val status: LocationStatus? = null,
    val locationRestaurant: Async<List<LocationRestaurant>> = Uninitialized,
    val locationRestaurantLoading: Boolean = false,
    val isLocateInSG: Boolean = true,
    val locationService: Async<Boolean> = Uninitialized,
    val locationServiceEveryTime: GlobalState.OneTime<Boolean>? = null
) : MvRxState {

    /**
     * By default each Location gets a fresh random requestId, so two fixes with equal coordinates
     * compare unequal unless the id is copied.
     */
    data class Location(
        val requestId: UUID = UUID.randomUUID(),
        val latitude: Double = 0.0,
        val longitude: Double = 0.0
    )
}

/*
 * Chooses what the discover fragment shows after a location state change. It shows the location
 * list when unAvailableLocation has entries, and otherwise the no-more-available-location dialog.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.gps.state.LocationState

internal class UnavailableLocationHandler(private val fragment: DiscoverFragment) :
    Function1<LocationState, Unit> {

    override operator fun invoke(it: LocationState) = handleLocationChange(it)

    private fun handleLocationChange(it: LocationState) {
        if (it.unAvailableLocation.isNotEmpty()) fragment.showLocationList()
        else fragment.showNoMoreAvailableLocationDialog()
    }
}

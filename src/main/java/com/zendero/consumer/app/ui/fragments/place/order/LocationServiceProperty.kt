/*
 * Selector that returns the asynchronous location-service request status held in a location state.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.gps.state.LocationState

internal object LocationServiceProperty : Function1<LocationState, Async<*>> {

    override fun invoke(locationState: LocationState): Async<*> {
        return locationState.locationService
    }
}

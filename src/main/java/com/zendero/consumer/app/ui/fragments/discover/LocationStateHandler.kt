/*
 * Reacts to each enter-location state update on the restaurant detail screen. It first brings the
 * stored status in line with whether the user requested their location, then re-applies location
 * to the fragment's current restaurant. The status update and the apply call run in the same pass,
 * so applyLocation is given the locationRequested flag, or true for an entered location, not the
 * corrected status.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.gps.EnterLocationStatus
import app.location.state.EnterLocationState
import app.location.state.LocationStore

internal class LocationStateHandler(
    private val locationRequested: Boolean,
    private val fragment: RestaurantDetailFragment,
) : (EnterLocationState) -> Unit {
    override fun invoke(locationState: EnterLocationState) {
        when (locationState.enterLocationStatus) {
            EnterLocationStatus.NONE -> {
                // A NONE status while location is requested is promoted to CURRENT.
                if (locationRequested) {
                    RestaurantDetailFragment.enterLocationViewModelOf(fragment).updateEnterLocationStatus(
                        EnterLocationStatus.CURRENT,
                    )
                }
                RestaurantDetailFragment.applyLocation(
                    fragment,
                    RestaurantDetailFragment.restaurantOf(fragment),
                    locationRequested,
                )
            }
            EnterLocationStatus.CURRENT -> {
                // Mirror of the NONE branch: CURRENT without a request drops back to NONE.
                if (!locationRequested) {
                    RestaurantDetailFragment.enterLocationViewModelOf(fragment).updateEnterLocationStatus(
                        EnterLocationStatus.NONE,
                    )
                }
                RestaurantDetailFragment.applyLocation(
                    fragment,
                    RestaurantDetailFragment.restaurantOf(fragment),
                    locationRequested,
                )
            }
            is EnterLocationStatus.ENTER -> {
                // An entered location is replaced by CURRENT only when location is requested and
                // LocationStore has not yet marked the location as checked; otherwise the entered
                // value stays.
                if (locationRequested && !LocationStore.locationChecked) {
                    RestaurantDetailFragment.enterLocationViewModelOf(fragment).updateEnterLocationStatus(
                        EnterLocationStatus.CURRENT,
                    )
                }
                // Passes true whatever locationRequested is, unlike the other two branches.
                RestaurantDetailFragment.applyLocation(
                    fragment,
                    RestaurantDetailFragment.restaurantOf(fragment),
                    true,
                )
            }
        }
    }
}

/*
 * Reconciles the enter-location status in EnterLocationState with whether the discover fragment
 * wants the device's current location. It writes the chosen status back through the fragment's
 * enterLocationViewModel. Each handled branch either replaces the status or writes the incoming
 * one back unchanged, and only the NONE branch also updates the fragment's view state.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.gps.EnterLocationStatus
import app.location.state.EnterLocationState
import app.location.state.LocationStore
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel

internal class EnterLocationStateHandler(
    private val useCurrentLocation: Boolean,
    private val discoverFragment: DiscoverFragment
) : Function1<EnterLocationState, Unit> {

    override operator fun invoke(state: EnterLocationState) = handleEnterLocationState(state)

    // Moves the enter-location status towards or away from the current location.
    private fun handleEnterLocationState(state: EnterLocationState) {
        // Any other status falls to the empty else branch and changes nothing.
        when (state.enterLocationStatus) {
            // With useCurrentLocation true, NONE becomes CURRENT and updateViewStateFor gets
            // (false, false, false, false). With it false, NONE is kept and the first three flags
            // become true.
            EnterLocationStatus.NONE -> {
                if (useCurrentLocation) discoverFragment.enterLocationViewModel.updateEnterLocationStatus(
                    EnterLocationStatus.CURRENT
                ) else discoverFragment.enterLocationViewModel.updateEnterLocationStatus(state.enterLocationStatus)
                discoverFragment.updateViewStateFor(
                    !useCurrentLocation,
                    !useCurrentLocation,
                    !useCurrentLocation,
                    false
                )
            }
            // CURRENT is demoted to NONE when the current location is not wanted. Otherwise it is
            // written back as is.
            EnterLocationStatus.CURRENT -> {
                if (!useCurrentLocation) discoverFragment.enterLocationViewModel.updateEnterLocationStatus(
                    EnterLocationStatus.NONE
                )
                else discoverFragment.enterLocationViewModel.updateEnterLocationStatus(state.enterLocationStatus)
            }
            is EnterLocationStatus.ENTER -> {
                // An ENTER status is replaced by CURRENT only when the current location is wanted
                // and LocationStore has not yet set locationChecked. Once locationChecked is true,
                // the entered location is kept.
                if (useCurrentLocation && !LocationStore.locationChecked)
                    discoverFragment.enterLocationViewModel.updateEnterLocationStatus(
                        EnterLocationStatus.CURRENT
                    )
                else discoverFragment.enterLocationViewModel.updateEnterLocationStatus(state.enterLocationStatus)
            }
            else -> {}
        }
    }
}

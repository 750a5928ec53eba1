package app.fragment

import app.location.state.EnterLocationState
import app.location.state.LocationStore
import app.util.OpenHoursChecker
import com.zendero.consumer.app.gps.EnterLocationStatus
import java.util.Calendar

internal class EnterLocationStateHandler(
    private val soldOutVisible: Boolean,
    private val fragment: RestaurantDetailFragment2,
) :
    ((EnterLocationState) -> Unit) {
    override fun invoke(locationState: EnterLocationState) {
        // Each handled branch pushes a status back, re-checks opening for today and refreshes the
        // menu. Any other status does nothing.
        when (locationState.enterLocationStatus) {
            EnterLocationStatus.NONE -> {
                // NONE becomes CURRENT when sold-out items are shown; otherwise NONE is sent back
                // unchanged.
                if (soldOutVisible) {
                    fragment.locationViewModel.updateStatus(EnterLocationStatus.CURRENT)
                } else {
                    fragment.locationViewModel.updateStatus(locationState.enterLocationStatus)
                }
                // Uses the device's current day of week at each invocation.
                val isOpen =
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance()[Calendar.DAY_OF_WEEK],
                        fragment.restaurant.operationHours,
                        fragment.restaurant.active,
                    )
                // The sold-out flag is always false in this branch, whatever soldOutVisible is.
                fragment.applyRestaurantStatus(
                    isOpen,
                    fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                    fragment.restaurant.distanceBetweenZoneAndCustomer,
                    false,
                )
                // Skipped when menuAdapter is null; the status and restaurant status are still
                // applied.
                fragment.menuAdapter?.apply {
                    this.soldOutVisible = false
                    fragment.refreshMenuAdapter()
                }
            }
            EnterLocationStatus.CURRENT -> {
                // CURRENT falls back to NONE when sold-out items are hidden, the mirror of the
                // NONE branch.
                if (!soldOutVisible) {
                    fragment.locationViewModel.updateStatus(EnterLocationStatus.NONE)
                } else {
                    fragment.locationViewModel.updateStatus(locationState.enterLocationStatus)
                }

                val isOpen =
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance()[Calendar.DAY_OF_WEEK],
                        fragment.restaurant.operationHours,
                        fragment.restaurant.active,
                    )
                fragment.applyRestaurantStatus(
                    isOpen,
                    fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                    fragment.restaurant.distanceBetweenZoneAndCustomer,
                    soldOutVisible,
                )
                fragment.menuAdapter?.apply {
                    // The qualified this is required: inside apply, a bare soldOutVisible would
                    // refer to the adapter's own property.
                    this.soldOutVisible = this@EnterLocationStateHandler.soldOutVisible
                    fragment.refreshMenuAdapter()
                }
            }
            is EnterLocationStatus.ENTER -> {
                // switch to the current location when it has not been checked yet
                if (soldOutVisible && !LocationStore.locationChecked) {
                    fragment.locationViewModel
                        .updateStatus(EnterLocationStatus.CURRENT)
                } else {
                    // ENTER is matched by type, so the instance is passed on as is, keeping
                    // whatever it carries.
                    fragment.locationViewModel
                        .updateStatus(locationState.enterLocationStatus)
                }

                val isOpen =
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance()[Calendar.DAY_OF_WEEK],
                        fragment.restaurant.operationHours,
                        fragment.restaurant.active,
                    )
                // ENTER always shows sold-out items, whatever soldOutVisible says.
                fragment.applyRestaurantStatus(
                    isOpen,
                    fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                    fragment.restaurant.distanceBetweenZoneAndCustomer,
                    true,
                )
                fragment.menuAdapter?.apply {
                    this.soldOutVisible = true
                    fragment.refreshMenuAdapter()
                }
            }
            else -> {}
        }
    }
}

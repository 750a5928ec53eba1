/*
 * Reacts to each EnterLocationState emission on the restaurant detail screen. It picks the
 * location status to write back to the shared view model and checks whether the restaurant is open
 * today. It then pushes that result, the two customer distances and a sold-out flag into the
 * fragment and its menu adapter. soldOutVisible is a constructor val that steers every branch, so
 * a new handler is needed for another value.
 */
package app.fragment

import app.location.state.EnterLocationState
import app.location.state.LocationStore
import app.util.OpenHoursChecker
import com.zendero.consumer.app.gps.EnterLocationStatus
import java.util.Calendar

/**
 * The fragment is read on every call for its view model, restaurant and adapter, so it must still
 * hold a restaurant when states arrive.
 */
internal class EnterLocationStateHandler(
    private val soldOutVisible: Boolean,
    private val fragment: RestaurantDetailFragment2,
) :
    ((EnterLocationState) -> Unit) {
    override fun invoke(locationState: EnterLocationState) {
        // Statuses other than NONE, CURRENT and ENTER reach the empty else and change nothing.
        when (locationState.enterLocationStatus) {
            // NONE becomes CURRENT when sold-out items are to be visible, otherwise NONE is
            // written back; the fragment and adapter are then told sold-out items are hidden.
            EnterLocationStatus.NONE -> {
                if (soldOutVisible) {
                    fragment.enterLocationViewModel.updateLocationStatus(EnterLocationStatus.CURRENT)
                } else {
                    fragment.enterLocationViewModel.updateLocationStatus(locationState.enterLocationStatus)
                }
                // Only the device calendar's day of week is used, 1 for Sunday through 7 for
                // Saturday, together with the opening hours and active flag.
                val isOpen =
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance()[Calendar.DAY_OF_WEEK],
                        fragment.restaurant.operationHours,
                        fragment.restaurant.active,
                    )
                fragment.updateLocationStatus(
                    isOpen,
                    fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                    fragment.restaurant.distanceBetweenZoneAndCustomer,
                    false,
                )
                // A null menuAdapter skips this step; notifyDataSetChanged rebinds every row so
                // the new sold-out flag is drawn.
                fragment.menuAdapter?.apply {
                    setSoldOutVisible(false)
                    notifyDataSetChanged()
                }
            }
            // CURRENT mirrors NONE: without sold-out visibility it falls back to NONE, and the
            // fragment and adapter receive the constructor flag instead of a fixed false.
            EnterLocationStatus.CURRENT -> {
                if (!soldOutVisible) {
                    fragment.enterLocationViewModel.updateLocationStatus(EnterLocationStatus.NONE)
                } else {
                    fragment.enterLocationViewModel.updateLocationStatus(locationState.enterLocationStatus)
                }

                val isOpen =
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance()[Calendar.DAY_OF_WEEK],
                        fragment.restaurant.operationHours,
                        fragment.restaurant.active,
                    )
                fragment.updateLocationStatus(
                    isOpen,
                    fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                    fragment.restaurant.distanceBetweenZoneAndCustomer,
                    soldOutVisible,
                )
                fragment.menuAdapter?.apply {
                    setSoldOutVisible(this@EnterLocationStateHandler.soldOutVisible)
                    notifyDataSetChanged()
                }
            }
            is EnterLocationStatus.ENTER -> {
                // switch to the current location when it has not been checked yet
                if (soldOutVisible && !LocationStore.locationChecked) {
                    // LocationStore.locationChecked is global state read at each call; once true,
                    // the ENTER value, matched by type, is written back with its own data.
                    fragment.enterLocationViewModel
                        .updateLocationStatus(EnterLocationStatus.CURRENT)
                } else {
                    fragment.enterLocationViewModel
                        .updateLocationStatus(locationState.enterLocationStatus)
                }

                val isOpen =
                    OpenHoursChecker.isOpenAt(
                        Calendar.getInstance()[Calendar.DAY_OF_WEEK],
                        fragment.restaurant.operationHours,
                        fragment.restaurant.active,
                    )
                // ENTER always reports sold-out items as shown, whatever soldOutVisible holds.
                fragment.updateLocationStatus(
                    isOpen,
                    fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                    fragment.restaurant.distanceBetweenZoneAndCustomer,
                    true,
                )
                fragment.menuAdapter?.apply {
                    setSoldOutVisible(true)
                    notifyDataSetChanged()
                }
            }
            else -> {}
        }
    }
}

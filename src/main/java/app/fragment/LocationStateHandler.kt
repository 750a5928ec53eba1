/*
 * Turns a location-state update into one call to the fragment's updateLocationStatus, passing
 * whether the restaurant is open today and its two customer distances. The status fixed at
 * construction picks the branch: NONE and CURRENT take the near-by flag from the location service,
 * ENTER always passes true, and any other status does nothing.
 */
package app.fragment

import app.util.OpenHoursChecker
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import java.util.Calendar

internal class LocationStateHandler(private val status: EnterLocationStatus, private val fragment: RestaurantDetailFragment2) : (LocationState) -> Unit {

    override fun invoke(it: LocationState) {
        handleLocationState(it)
    }

    fun handleLocationState(it: LocationState) {
        if (status == EnterLocationStatus.NONE || status == EnterLocationStatus.CURRENT) {
            // Only a Success result is read; loading or failed states count as false, and a null
            // value inside Success throws.
            val isLookAtNearBy = if (it.locationService is Success) it.locationService.invoke()!!
                    else false

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time zone.
            val dayInWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            val isOpenAt = OpenHoursChecker.isOpenAt(dayInWeek,
                    fragment.restaurant.operationHours,
                    fragment.restaurant.active)
            fragment.updateLocationStatus(
                    isOpenAt,
                    fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                    fragment.restaurant.distanceBetweenZoneAndCustomer,
                    isLookAtNearBy)
        } else
            if (status is EnterLocationStatus.ENTER) {
                val dayInWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                val isOpenAt = OpenHoursChecker.isOpenAt(dayInWeek,
                        fragment.restaurant.operationHours, fragment.restaurant.active)
                fragment.updateLocationStatus(
                        isOpenAt,
                        fragment.restaurant.distanceBetweenRestaurantAndCustomer,
                        fragment.restaurant.distanceBetweenZoneAndCustomer, true)
            }
    }
}

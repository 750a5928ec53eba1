/*
 * Reacts to restaurant and location state updates by revealing the discover fragment's body and
 * letting its restaurant controller re-check the bottom button.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.state.RestaurantsState
import com.zendero.consumer.app.gps.state.LocationState
import android.view.View

internal class BottomButtonUpdater(private val fragment: DiscoverFragment) :
    Function2<RestaurantsState, LocationState, Unit> {

    override operator fun invoke(restaurant: RestaurantsState, location: LocationState) =
        updateBottomButton(restaurant, location)

    // Shows the bottom button once both restaurants and location have finished loading.
    private fun updateBottomButton(restaurant: RestaurantsState, location: LocationState) {
        // The controller must be non-empty and neither load may be in progress; otherwise nothing
        // changes, and the body is never hidden here.
        if (!fragment.restaurantController.isEmpty() && !(restaurant.isLoading || location.locationLoading)) {
            fragment.vb.body.visibility = View.VISIBLE
            fragment.restaurantController.checkBottomButton()
        }

    }
}

/*
 * Builds one row per restaurant location once locationRestaurant is Success, and adds no rows
 * otherwise.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.gps.view_model.LocationViewModel
import com.zendero.consumer.app.ui.viewholder.LocationRestaurantHolder

internal class LocationRestaurantController(private val locationViewModel: LocationViewModel) : EpoxyController() {

    override fun buildModels() {
        withState(locationViewModel) {
            if (it.locationRestaurant is Success) {
                it.locationRestaurant()!!.forEachIndexed { index, location ->

                    LocationRestaurantHolder().apply {
                        id(index)
                        // Rows are numbered from 1 and all but the last are open, so three
                        // locations give positions 1, 2, 3 with open true, true, false.
                        setPosition(index + 1)
                        setOpen(index != it.locationRestaurant()!!.size - 1)
                        setLocation(location)
                    }.addTo(this@LocationRestaurantController)
                }
            }
        }
    }
}

/*
 * Builds an Epoxy list of location rows from the current LocationViewModel state, taking
 * allLocation when showAll is true and unAvailableLocation otherwise. Each row is keyed by the
 * location id and passes its clicks to the listener fields. Those fields are read only when a
 * click happens, so the setters can be called before or after models are built.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.AvailableLocation
import com.zendero.consumer.app.gps.view_model.LocationViewModel
import com.zendero.consumer.app.ui.viewholder.AvailableLocationModel_

class AvailableLocationController(
    private val locationViewModel: LocationViewModel,
    private var showAll: Boolean,
    private var showCountries: Boolean
) : EpoxyController() {

    /**
     * Stays null until setOnClickListener is called, and is invoked only while showCountries is
     * true.
     */
    private var onClickListener : ((position: Int, obj: AvailableLocation) -> Unit)? = null
    private var onShowAddressWithGoogleMapListener : ((position: Int, obj: AvailableLocation) -> Unit)? =
        null

    override fun buildModels() {
        withState(locationViewModel) {
            if (showAll) {
                // showNarrow is true for every row but the last: with three locations, indexes 0
                // and 1 get true and index 2 gets false.
                it.allLocation.forEachIndexed { index, location ->
                    AvailableLocationModel_().id(location.id)
                        .availableLocation(location)
                        .showLastLine(showCountries)
                        .showNarrow(index != it.allLocation.size - 1)
                        .onLastLineClick { position ->
                            onShowAddressWithGoogleMapListener?.invoke(position as Int, location)
                        }
                        .onLocationClick { position ->
                            if (showCountries) {
                                // The click position arrives untyped and is cast with as Int,
                                // which throws if it is not an Int.
                                onClickListener?.invoke(position as Int, location)
                            }
                        }
                        .addTo(this)
                }
            } else {
                // Builds the same rows as the branch above, over unAvailableLocation instead.
                it.unAvailableLocation.forEachIndexed { index, location ->
                    AvailableLocationModel_().id(location.id)
                        .availableLocation(location)
                        .showLastLine(showCountries)
                        .showNarrow(index != it.unAvailableLocation.size - 1)
                        .onLastLineClick { position ->
                            onShowAddressWithGoogleMapListener?.invoke(position as Int, location)
                        }
                        .onLocationClick { position ->
                            if (showCountries) {
                                onClickListener?.invoke(position as Int, location)
                            }
                        }
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnClickListener(listener: (position: Int, obj: AvailableLocation) -> Unit) {
        onClickListener = listener
    }

    /**
     * Unlike the location click, this listener fires whatever showCountries is.
     */
    fun setOnShowAddressWithGoogleMapListener(listener: (position: Int, obj: AvailableLocation) -> Unit) {
        onShowAddressWithGoogleMapListener = listener
    }
}

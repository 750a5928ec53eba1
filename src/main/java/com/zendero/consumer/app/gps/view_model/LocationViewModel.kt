/*
 * Both load paths take one position from the repository, use the dummy location if that fails,
 * fetch the zones around it, and write every zone list in a single setState. getAvailableLocation
 * and getAllLocation differ only in what goes into asyncAvailableLocation, so either one refreshes
 * all the lists. requestLocation runs on its own and touches only location and its loading flag.
 * Each subscription is passed to bindView with this view model.
 */
package com.zendero.consumer.app.gps.view_model

import app.util.LocationHelper
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.AvailableLocation
import com.zendero.consumer.app.data.repositories.LocationRepository
import com.zendero.consumer.app.gps.state.LocationState
import org.koin.android.ext.android.inject

/**
 * The pickup zones around the customer, from the location API at the current location (the dummy
 * location when none can be had). Every load fills allLocation and splits it into the available
 * and unavailable zones; asyncAvailableLocation carries the list the caller asked for.
 */
class LocationViewModel(
    initialState: LocationState,
    private val repository: LocationRepository
) : BaseViewModel<LocationState>(initialState) {

    /**
     * MvRx calls create, and the repository is resolved through Koin from the hosting activity.
     */
    companion object : MvRxViewModelFactory<LocationViewModel, LocationState> {
        override fun create(viewModelContext: ViewModelContext, state: LocationState): LocationViewModel {
            val repository: LocationRepository by viewModelContext.activity.inject()
            return LocationViewModel(state, repository)
        }
    }

    /**
     * For example, three zones with two available give Success of those two.
     */
    fun getAvailableLocation() = loadLocations { all -> all.filter { it.isAvailableAtLocation } }

    fun getAllLocation() = loadLocations { it }

    /**
     * Clears only asyncAvailableLocation; the lists from the last load stay.
     */
    fun reset() = setState { copy(asyncAvailableLocation = Uninitialized) }

    fun setLocationService(enabled: Boolean) = setState { copy(locationService = Success(enabled)) }

    /** The customer's current position into location (the map's directions read it). */
    fun requestLocation() {
        // take(1) uses the first position and completes. Unlike loadLocations, a failure here
        // becomes Fail and is not replaced by the dummy location.
        repository.getLocation().take(1)
            .map { LocationState.Location(latitude = it.latitude, longitude = it.longitude) }
            .ioToMainThread()
            .doOnSubscribe { setState { copy(location = Loading(), locationLoading = true) } }
            .subscribe({ setState { copy(location = Success(it), locationLoading = false) } },
                { setState { copy(location = Fail(it), locationLoading = false) } })
            .bindView(this)
    }

    /**
     * On failure only asyncAvailableLocation becomes Fail; the lists from the previous load are
     * kept.
     */
    private fun loadLocations(pick: (List<AvailableLocation>) -> List<AvailableLocation>) {
        repository.getLocation().take(1)
            .onErrorReturnItem(LocationHelper.dummyLocation)
            .concatMap { repository.getAvailableLocation(it.latitude, it.longitude) }
            .map { it.data ?: emptyList() }
            .ioToMainThread()
            .doOnSubscribe { setState { copy(asyncAvailableLocation = Loading()) } }
            .subscribe({ all ->
                setState {
                    // The split lists always come from the full response, whatever pick returned:
                    // five zones with two available give two in availableLocation and three in
                    // unAvailableLocation.
                    copy(
                        asyncAvailableLocation = Success(pick(all)),
                        allLocation = all,
                        availableLocation = all.filter { it.isAvailableAtLocation },
                        unAvailableLocation = all.filterNot { it.isAvailableAtLocation }
                    )
                }
            }, { setState { copy(asyncAvailableLocation = Fail(it)) } })
            .bindView(this)
    }
}

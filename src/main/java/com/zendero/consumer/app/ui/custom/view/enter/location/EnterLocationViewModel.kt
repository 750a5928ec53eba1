/*
 * Subscribes on creation to the repository's location stream and routes each emitted status to the
 * global location-manager mode, the persisted store and the view state. Requested changes are sent
 * back to the repository, so they reach this view model only through that same subscription.
 * Errors from the stream are discarded.
 */
package com.zendero.consumer.app.ui.custom.view.enter.location

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.gps.EnterLocationStatus
import app.location.state.EnterLocationState
import app.location.state.LocationStore
import app.location.state.LocationStream
import org.koin.android.ext.android.inject
import app.util.bindView
import app.util.ioToMainThread

/**
 * Keeps the state in sync with the location status emitted by the repository
 * and forwards status changes back to it.
 */
class EnterLocationViewModel(initialState: EnterLocationState,
                             private val repository: LocationStream)
    : BaseViewModel<EnterLocationState>(initialState) {



    /**
     * Takes every stream error and does nothing with it, so errors are neither reported nor
     * rethrown.
     */
    private object IgnoreErrorHandler : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {}
    }

    companion object: MvRxViewModelFactory<EnterLocationViewModel, EnterLocationState>{
        override fun create(viewModelContext: ViewModelContext, state: EnterLocationState): EnterLocationViewModel {
            val activity = viewModelContext.activity
            // The repository is resolved through Koin from the hosting activity.
            val repository: LocationStream by activity.inject()
            return EnterLocationViewModel(state, repository)
        }
    }

    init {
        repository
            .observeLocation()
            .ioToMainThread()
            .subscribe(::applyStatus, IgnoreErrorHandler)
            .bindView(this)
    }

    private fun applyStatus(status: EnterLocationStatus) {
        // Only CURRENT and ENTER statuses switch the manager type. Any other status keeps the
        // previous type but is still saved and placed in state.
        if (status == EnterLocationStatus.CURRENT) {
            ZendeRoLocationManager.type =
                ZendeRoLocationManager.Type.GPS
        } else if (status is EnterLocationStatus.ENTER) {
            ZendeRoLocationManager.type =
                ZendeRoLocationManager.Type.ENTER
        }
        // Saving happens for every status, so readLocation in the methods below returns the most
        // recently applied one.
        LocationStore.saveLocation(status)
        setState {
            copy(enterLocationStatus = status)
        }
    }

    fun refreshCurrentLocation() {
        // Re-emits the stored status unconditionally, making the subscription apply it again.
        updateLocationStatus(LocationStore.readLocation())
    }

    fun updateLocationStatus(status: EnterLocationStatus, onlyIfChanged: Boolean = false) {
        // The comparison uses the stored status. For example, if CURRENT is stored and CURRENT is
        // passed with true, nothing is emitted.
        if(onlyIfChanged) {
            if (LocationStore.readLocation() != status) {
                repository.emitLocation(status)
            }
        } else
            repository.emitLocation(status)
    }
}

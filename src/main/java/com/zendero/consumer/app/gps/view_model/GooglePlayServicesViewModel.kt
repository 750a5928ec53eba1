/*
 * Checks whether Google Play services is usable on the device and records the outcome in MvRx
 * state. initialize() asks the injected context for an availability code through
 * checkPlayServices, which turns it into true, false or null. initialize then sends null to
 * failedStatus and true to successStatus through enableTls12. A user-resolvable failure is instead
 * written by checkPlayServices itself through changeState. Every write replaces the nested State
 * inside GooglePlayServicesState.
 */
package com.zendero.consumer.app.gps.view_model

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.gps.context.GooglePlayServicesContext
import com.zendero.consumer.app.gps.state.GooglePlayServicesState
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.koin.android.ext.android.inject

class GooglePlayServicesViewModel(
    initialState: GooglePlayServicesState,
    private val context: GooglePlayServicesContext
): BaseViewModel<GooglePlayServicesState>(initialState){

    /**
     * Builds the view model for MvRx: the context is resolved lazily from the hosting activity's
     * Koin container, and the state passed in is ignored in favour of a fresh
     * GooglePlayServicesState().
     */
    companion object: MvRxViewModelFactory<GooglePlayServicesViewModel, GooglePlayServicesState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: GooglePlayServicesState
        ): GooglePlayServicesViewModel {
            val activity = viewModelContext.activity
            val context: GooglePlayServicesContext by activity.inject()
            return GooglePlayServicesViewModel(
                initialState = GooglePlayServicesState(),
                context = context
            )
        }
    }

    /**
     * Mutable scratch copy of the nested State; when that State is null, the fields keep installed
     * = false and result = -1.
     */
    private class CopyState(st: GooglePlayServicesState) {
        var installed: Boolean = false;
        var result: Int = -1;

        init {
            st.state?.let {
                installed = it.installed;
                result = it.result;
            }
        }
    }

    // Lets update() modify a mutable copy of the current state, then stores the result
    private fun changeState(update: (state: CopyState) -> Unit) {
        this.withState {
            val state = CopyState(it);
            update(state)
            val newState = GooglePlayServicesState.State(
                installed = state.installed,
                result = state.result
            )
            this.setState {
                copy(
                    state = newState
                )
            }
        }
    }

    private fun checkPlayServices(done: (installed: Boolean?) -> Unit) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = context.isGooglePlayServicesAvailable(googleApiAvailability)
        // There are three outcomes: SUCCESS gives true; a non-success code the user can resolve is
        // stored with installed = false and gives false; any other code stores nothing and gives
        // null.
        if (result != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                changeState {
                    it.installed = false;
                    it.result = result;
                }
                return done(false)
            }
            return done(null);
        }
        return done(true);
    }

    private fun failedStatus() {
        setState {
            copy(
                state = GooglePlayServicesState.State()
            )
        }
    }

    private fun successStatus() {
        setState {
            copy(
                state = GooglePlayServicesState.State(
                    installed = true,
                    result = ConnectionResult.SUCCESS
                )
            )
        }
    }

    // Resolvable failures were already stored by checkPlayServices, so only success is reported here
    private fun enableTls12(isGpsInstalled: Boolean) {
        if (isGpsInstalled) successStatus();
    }

    fun initialize() {
        checkPlayServices {
            if(it == null) failedStatus();
            else enableTls12(it)
        }
    }
}

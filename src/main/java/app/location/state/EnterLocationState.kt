/*
 * Holds MvRx screen state whose persisted location status defaults to the stored value.
 */
package app.location.state

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.gps.EnterLocationStatus

import com.airbnb.mvrx.PersistState

data class EnterLocationState(
    @PersistState var enterLocationStatus: EnterLocationStatus = LocationStore.readLocation()
) : MvRxState

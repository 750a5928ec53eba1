package app.location.state

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.gps.EnterLocationStatus

import oe.r_2

data class EnterLocationState(
    @r_2 var enterLocationStatus: EnterLocationStatus = LocationStore.readLocation()
) : MvRxState

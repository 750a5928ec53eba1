package com.zendero.consumer.app.ui.fragments.go.to

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.gps.state.LocationState
import kotlin.reflect.KProperty1

/**
 * Property reference to [LocationState.locationService].
 */
internal val LocationServiceProperty: KProperty1<LocationState, Async<*>?> =
    LocationState::locationService

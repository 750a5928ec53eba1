/*
 * Exposes a property reference to LocationState's asyncAvailableLocation, typed as Async of any
 * value, for code that selects that field.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.gps.state.LocationState
import kotlin.reflect.KProperty1

internal val AsyncAvailableLocationProperty: KProperty1<LocationState, Async<*>> =
    LocationState::asyncAvailableLocation

/*
 * Property reference selecting LocationState's locationService async result, with its value type
 * left unspecified as Async<*>.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.gps.state.LocationState
import kotlin.reflect.KProperty1

internal val LocationServiceProperty: KProperty1<LocationState, Async<*>> =
    LocationState::locationService

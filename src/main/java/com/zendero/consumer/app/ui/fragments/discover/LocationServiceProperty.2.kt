/*
 * Read-only property reference that returns the Async holder for locationService from the
 * LocationState passed in.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.gps.state.LocationState
import kotlin.jvm.internal.PropertyReference1Impl

internal object LocationServiceProperty : PropertyReference1Impl(
    LocationState::class.java,
    "locationService",
    "getLocationService()Lcom/airbnb/mvrx/Async;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as LocationState).locationService
}

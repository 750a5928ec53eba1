/*
 * Reads an EnterLocationState's enterLocationStatus when invoked and writes it through setValue,
 * which mutates the passed state object in place.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.gps.EnterLocationStatus
import app.location.state.EnterLocationState

object EnterLocationStatusProperty {
    operator fun invoke(o: EnterLocationState) = o.enterLocationStatus
    fun setValue(o: EnterLocationState, value: EnterLocationStatus) {
        o.enterLocationStatus = value
    }
}

/*
 * Reads and writes enterLocationStatus on a given EnterLocationState through index syntax, as
 * ref[state] and ref[state] = status.
 */
package app.fragment

import app.location.state.EnterLocationState
import com.zendero.consumer.app.gps.EnterLocationStatus

internal class EnterLocationStatusPropertyRef {
    operator fun get(o: EnterLocationState) = o.enterLocationStatus
    operator fun set(o: EnterLocationState, value: EnterLocationStatus) { o.enterLocationStatus = value }
}

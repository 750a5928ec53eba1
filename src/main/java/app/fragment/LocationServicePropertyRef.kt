/*
 * Read-only accessor returning locationService of a LocationState via ref[state] syntax.
 */
package app.fragment

import com.zendero.consumer.app.gps.state.LocationState

internal class LocationServicePropertyRef {
    operator fun get(o: LocationState) = o.locationService
}

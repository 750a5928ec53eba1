/*
 * Calls MapsInitializer.initialize with the given context, so Maps SDK factories such as
 * CameraUpdateFactory work before a map exists.
 */
package startup

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

/**
 * Readies the Google Maps SDK before the first map screen; without Play services it reports the
 * missing service and the map screens fall back to Mapbox.
 */
object StartupInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        MapsInitializer.initialize(context)
    }
}

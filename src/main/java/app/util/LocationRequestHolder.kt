/*
 * Holds one shared high-accuracy location request that asks for updates every 5000 ms.
 */
package app.util

import com.google.android.gms.location.LocationRequest

object LocationRequestHolder {
    val locationRequest =
            LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval((2.5 * 2000L).toLong())
}

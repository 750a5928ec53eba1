/*
 * Checks location permission and settings, and asks the system to turn on high-accuracy location.
 * getLocationStatus checks permission before the device setting and isLocationReady builds on it.
 * requestLocationSettings and handleSettingsResult form one round trip: a failed settings check
 * may open a system dialog under request code 100, and the activity result carrying that code
 * comes back to handleSettingsResult.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat

import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.repositories.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import com.google.android.gms.common.api.ResolvableApiException

object LocationHelper {
    /**
     * Marks "no real position" with coordinates 0.0, 0.0.
     */
    val dummyLocation = Location("dummyprovider").apply {
        latitude = 0.0
        longitude = 0.0
    }

    fun getLocationStatus(context: Context): LocationStatus {
        // Permission is tested first, so a device lacking permission reports NoPermission even
        // when location is also switched off.
        return when {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED -> {
                LocationStatus(Status.NoPermission)
            }
            !LocationSettings.getInstance(context).isLocationEnabled() -> {
                LocationStatus(Status.NotEnable)
            }
            else -> {
                LocationStatus(Status.Normal)
            }
        }
    }

    fun isDummyLocation(latitude: Double, longitude: Double): Boolean {
        // Exact equality, so a real fix at exactly 0.0, 0.0 also counts as dummy.
        return (latitude == dummyLocation.latitude && longitude == dummyLocation.longitude)
    }

    fun isGpsEnabled(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True when either the GPS or the network provider is on.
        return isGpsProviderEnabled || isNetworkProviderEnabled
    }

    fun requestLocationSettings(activity: Activity) {
        val locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val settings = LocationServices.getSettingsClient(activity)
            .checkLocationSettings(settingsRequest.build())

        settings.addOnSuccessListener {
            it.locationSettingsStates
        }
        // Only failures act; a resolvable one opens the system dialog through
        // handleResolutionError.
        settings.addOnFailureListener { e -> handleResolutionError(activity, e) }
    }

    fun handleSettingsResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        checkGps: () -> Unit
    ) {
        // Runs checkGps only for request code 100, the code used in handleResolutionError, and
        // only when the user accepted; data is not read.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            checkGps()
        }
    }

    fun isLocationReady(context: Context): Boolean {
        // True only when permission is granted and location is enabled.
        return getLocationStatus(context).status == Status.Normal
    }

    private fun handleResolutionError(activity: Activity, e: Exception) {
        // Non-resolvable failures and a failed dialog launch end here with no callback.
        if (e is ResolvableApiException) {
            try {
                e.startResolutionForResult(activity, 100)
            } catch (sendEx: IntentSender.SendIntentException) {
                // ignore
            }
        }
    }
}

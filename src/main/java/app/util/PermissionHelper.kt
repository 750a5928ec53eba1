/*
 * Checks and requests the fine location permission and opens the app's system settings page. The
 * answer to a request arrives later in the activity's permission result callback under request
 * code 1. isPermissionPermanentlyDenied reads the platform's rationale flag.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

abstract class PermissionHelper {
    companion object {
        /**
         * Request codes run from 1 to 6; getFirstCode and getLastCode expose the two ends of this
         * range.
         */
        private val firstCode = 1
        private val secondCode = 2
        private val thirdCode = 3
        private val fourthCode = 4
        private val fifthCode = 5
        private val lastCode = 6

        fun getFirstCode(): Int {
            return firstCode
        }

        fun getLastCode(): Int {
            return lastCode
        }

        /**
         * Returns true only when the permission is already granted; otherwise it starts the
         * request and returns false.
         */
        fun requestLocationPermission(activity: Activity): Boolean {
            val shouldRequest = ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED

            if (shouldRequest) {
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                    firstCode
                )
            }

            return !shouldRequest
        }

        fun hasLocationPermission(activity: Activity): Boolean {
            return ContextCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }

        fun openAppSettings(activity: Activity) {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(this)
            }
        }

        fun isPermissionPermanentlyDenied(
            activity: Activity,
            permission: String
        ): Boolean {
            // The rationale flag is also false before the permission has ever been requested, so a
            // true result means permanent denial only after a denial has been seen.
            return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}

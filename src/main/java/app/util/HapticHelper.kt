/*
 * Device helpers: one reports whether Google Play services answer SUCCESS for a context, and a
 * Context extension vibrates for a given number of milliseconds. The vibration picks the API that
 * fits the running Android version.
 */
package app.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object HapticHelper {

    /**
     * Any status other than ConnectionResult.SUCCESS gives false.
     */
    fun isGoogleServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }
    /**
     * Duration is in milliseconds and defaults to 360.
     */
    fun Context.vibrate(duration: Long = 360L) {
        try {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists from Android O. Older versions use the deprecated
            // vibrate(long).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        duration,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        } catch (e: Exception) {
            // Exceptions, such as a failed cast of the system service, are printed and not
            // rethrown.
            e.printStackTrace()
        }
    }

}

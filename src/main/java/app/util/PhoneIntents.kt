/*
 * Opens the phone dialer or a WhatsApp chat, checking first that an app can handle each intent.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object PhoneIntents {
    fun dialPhone(activity: Activity) {
        // ACTION_DIAL only fills the dialer with the number and places no call, so no call
        // permission is needed.
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+6500000000"))
        // When no app handles dialing, nothing happens and the caller is not told.
        if (dialIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(dialIntent)
        }
    }

    fun openWhatsApp(activity: Activity, phone: String, error: (String) -> Unit) {
        try {
            val packageManager = activity.packageManager
            val intent = Intent(Intent.ACTION_VIEW)

            val url = "https://api.whatsapp.com/send?phone=$phone"
            // Binding the intent to one package makes resolveActivity return null when that app is
            // missing, which leads to the error callback.
            intent.setPackage("com.whatsapp")
            intent.data = Uri.parse(url)
            if (intent.resolveActivity(packageManager) != null) {
                activity.startActivity(intent)
            } else {
                error("WhatsAPP not installed")
            }
        } catch (e: Exception) {
            // Any exception is reported through the same callback as its toString text.
            error(e.toString())
        }
    }
}

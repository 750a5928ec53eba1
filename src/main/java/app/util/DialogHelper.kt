/*
 * Fills a OneButtonDialog through its chained setters with fixed English texts and a store-opening
 * confirm action, then shows it.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.dialog.OneButtonDialog

object DialogHelper {

    /**
     * The forced-update prompt: it can't be dismissed, and its button opens the app's store page
     * (the web page where no store app is installed).
     */
    @JvmStatic
    fun showDialog(fragment: Fragment, dialog: OneButtonDialog) {
        dialog.setDialogTitle("Update required")
            .setBody("A new version of the app is available. Please update to continue.")
            .setMessage("Update")
            .setConfirmListener {
                // Built from the running app's package name: a package of com.example.app gives
                // details?id=com.example.app.
                val page = "details?id=${fragment.requireContext().packageName}"
                try {
                    // The market scheme is tried first; ActivityNotFoundException means nothing
                    // handles it, so the same path opens on the Play Store website instead.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$page")))
                } catch (e: ActivityNotFoundException) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/$page")))
                }
            }
            .show()
    }
}

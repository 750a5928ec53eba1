/*
 * Each method starts an ACTION_VIEW intent for a fixed web address from the given fragment.
 */
package app.util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens the legal (terms and privacy) and help pages of the Me tab in the browser. */
object ProfileNavigation {

    @JvmStatic
    fun openLegal(fragment: Fragment) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/legal")))
    }

    @JvmStatic
    fun openHelp(fragment: Fragment) {
        // Opens the same address as NavigationHelper.openHelp.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/help")))
    }
}

/*
 * Static navigation shortcuts for the tutorial screen that Java code can call.
 */
package app.util

import android.content.Intent
import android.net.Uri
import com.zendero.consumer.app.ui.activities.MainActivity
import com.zendero.consumer.app.ui.fragments.splash.TutorialFragment

object NavigationHelper {

    /** Opens the app's help and terms page in the browser. */
    @JvmStatic
    fun openHelp(fragment: TutorialFragment) {
        // Starts an ACTION_VIEW intent, so whichever app handles web links opens the page.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app.example/help")))
    }

    /** Leaves the tutorial for MainActivity as a user who is not signed in, as Continue does. */
    @JvmStatic
    fun skipTutorial(fragment: TutorialFragment) {
        fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java).apply(TutorialFragment.LaunchMainIntent))
        // Finishing the hosting activity takes the tutorial off the back stack, so Back from
        // MainActivity does not return to it.
        fragment.requireActivity().finish()
    }
}

/*
 * Builds an explicit intent for the reified activity class, so callers write
 * launchActivity<SomeActivity>() instead of passing the class.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts activity T with an intent that init fills in; with a request code of 0 or more the
 * result comes back to this fragment's onActivityResult.
 */
inline fun <reified T : Activity> Fragment.launchActivity(
    requestCode: Int = -1,
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {}
) {
    val intent = Intent(requireContext(), T::class.java).apply(init)
    // The default of -1 goes to plain startActivity, so no result is delivered back.
    if (requestCode >= 0) startActivityForResult(intent, requestCode, options) else startActivity(intent, options)
}

/*
 * Starts DinnCashActivity for a result from the given GoToFragment.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import com.zendero.consumer.app.ui.activities.DinnCashActivity

/**
 * Opens the DinnCash screen (request code 999) with its extras.
 */
internal class DinnCashLauncher(
    private val fragment: GoToFragment
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), DinnCashActivity::class.java)
        // The extras are added to the intent before it is started.
        DinnCashExtrasConfigurator.invoke(intent)
        // The result comes back to the fragment with request code 999.
        fragment.startActivityForResult(intent, 999, null)
    }
}

/*
 * Starts ProfileDetailsActivity from the given order, with the complete-profile type as its start
 * data, and waits for a result.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity

class ProfileDetailsLauncher(private val order: BasePlaceOrder) : () -> Unit {
    override fun invoke() {
        showProfileDetails()
    }

    private fun showProfileDetails() {
        order.run {
            val intent = Intent(requireContext(), ProfileDetailsActivity::class.java)
            val parameters = bundleOf(ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType())
            intent.putExtras(parameters)
            // Request code 10 identifies this launch when its result comes back. The null is the
            // options Bundle.
            startActivityForResult(intent, 10, null)
        }

    }
}

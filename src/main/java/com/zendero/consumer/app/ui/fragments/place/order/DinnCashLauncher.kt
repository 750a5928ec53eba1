/*
 * Starts the DinnCash screen from the order fragment with extras filled by DinnCashExtrasBuilder,
 * using request code 102 so the fragment can match the returned result.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity

internal class DinnCashLauncher(
    private val order: BasePlaceOrder
) : (ProfileState) -> Unit {

    override fun invoke(profile: ProfileState) {
        val intent = Intent(order.requireContext(), DinnCashActivity::class.java)
        DinnCashExtrasBuilder(profile).invoke(intent)
        order.startActivityForResult(intent, 102, null)
    }
}

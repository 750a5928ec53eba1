/*
 * Ends the hosting activity with RESULT_OK and returns an intent whose NAVIGATE_TO_DISCOVER extra
 * is true. The steps are the same as in NavigateToDiscover.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.app.Activity
import android.content.Intent

internal class NavigateToDiscoverResult(
    private val fragment: OrderDetailFragment
) : () -> Unit {
    override fun invoke() {
        val act = fragment.requireActivity()
        val result = Intent()
        result.putExtra("NAVIGATE_TO_DISCOVER", true)
        act.setResult(Activity.RESULT_OK, result)
        act.finish()
    }
}

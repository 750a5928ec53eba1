/*
 * Finishes the hosting activity with RESULT_OK. The result intent carries a NAVIGATE_TO_DISCOVER
 * extra set to true, which the launching screen can read from the returned intent.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.app.Activity
import android.content.Intent

internal class NavigateToDiscover(
    private val fragment: OrderDetailFragment
) : () -> Unit {
    override fun invoke() {
        // requireActivity throws if the fragment is detached.
        val act = fragment.requireActivity()
        val result = Intent()
        result.putExtra("NAVIGATE_TO_DISCOVER",
            true)
        act.setResult(Activity.RESULT_OK,
            result)
        act.finish()
    }
}

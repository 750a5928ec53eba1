/*
 * Shows the whole minutes left until timeMillis on the order detail screen, and switches the
 * background once that time has passed.
 */
package com.zendero.consumer.app.ui.fragments.orders

import java.util.Calendar

internal class CountdownUpdater(
    private val timeMillis: Long,
    private val fragment: OrderDetailFragment
) : () -> Unit {
    override fun invoke() {
        val time = timeMillis
        val nowTime = Calendar.getInstance().time.time
        // Integer division truncates toward zero. So 999 ms overdue still gives 0 secs and takes
        // the non-negative branch; only a full second overdue gives a negative value.
        val secs = ((time - nowTime) / 1000).toInt()
        if (secs < 0) {
            fragment.vb.tvOrderMins.text = "0"
            fragment.vb.tvOrderMinsDesc.text = "min"
            fragment.setBackgroundForShow(true)
        } else {
            // Remaining time rounded up to whole minutes
            val mins = (Math.ceil(secs / 60.0) / 1.0).toInt()
            // Only exactly one minute uses the singular label.
            if (mins == 1) {
                fragment.vb.tvOrderMins.text = mins.toString()
                fragment.vb.tvOrderMinsDesc.text = "min"
            } else {
                fragment.vb.tvOrderMins.text = mins.toString()
                fragment.vb.tvOrderMinsDesc.text = "mins"
            }
            fragment.setBackgroundForShow(false)
        }
    }
}

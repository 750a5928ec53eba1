/*
 * Computes the seconds left until an order should be ready: the accepted time plus the estimated
 * minutes, minus now. It writes that value to both ready-time views and toggles the waiting and
 * extension views.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.model.OrderDetail
import app.binding.OrderDetailBinding
import app.util.DateFormatter2
import app.util.PaymentFormatter

internal class ReadyTimeUpdater(
    private val detail: OrderDetail,
    private val fragment: OrderDetailFragment
) : () -> Unit {
    override fun invoke() {
        // The accepted time and the current time both come from the SGT calendar helpers, so their
        // difference is on the same time basis.
        val orderAcceptedAt = DateFormatter2.parseSgtCalendar(detail.orderAcceptedAt).time.time

        // Converts minutes to milliseconds: 15 becomes 15 * 60 * 1000 = 900000. The !! throws
        // NullPointerException if totalEstimateTime is null.
        val totalEstimate = (detail.totalEstimateTime!!.toInt() * 60 * 1000).toLong()
        val nowTime = DateFormatter2.currentSgtCalendar().time.time
        // Example: accepted at 12:00:00 with a 15-minute estimate, and now is 12:10:00. That gives
        // 300 seconds. Zero or less means ready.
        val diff = ((orderAcceptedAt + totalEstimate - nowTime) / 1000).toInt()

        var isReady = false
        if (diff <= 0) {
            isReady = true
        }

        val binding: OrderDetailBinding = fragment.vb
        // Update visibility of both ready time and extension views
        fragment.setWaitingTimeVisibility(isReady, binding.tvReadyTime, binding.tvExtension,binding.tvReadyTime2,binding.tvExtension2)

        // Update the text of both ready time views
        val readyTime = PaymentFormatter.formatReadyTime(diff)
        binding.tvReadyTime.text = readyTime
        binding.tvReadyTime2.text = readyTime
    }
}

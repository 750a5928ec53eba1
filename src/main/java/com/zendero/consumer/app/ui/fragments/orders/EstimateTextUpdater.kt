/*
 * Shows how long until an order is ready, plus a collection hint, in the fragment's bottom text
 * view. The ready moment is the order update time plus the estimated minutes, and it is compared
 * with the current time from DateFormatter2.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.text.SpannableString
import android.text.style.TypefaceSpan
import app.util.DateFormatter2
import app.util.PaymentFormatter
import com.zendero.consumer.app.data.model.OrderDetail

internal class EstimateTextUpdater(
    private val detail: OrderDetail,
    private val fragment: OrderDetailFragment
) : () -> Unit {

    override fun invoke() {
        val orderAccepted = DateFormatter2
            .parseSgtCalendar(detail.orderUpdatedAt)
            .time
            .time

        // The !! throws if totalEstimateTime is null.
        val estimatedTime = detail.totalEstimateTime!!.toInt()

        // Estimated minutes are added to the order update time in milliseconds
        val estimatedMillis = orderAccepted + estimatedTime * 60 * 1_000

        val currentMillis = DateFormatter2.currentSgtCalendar().time.time

        // For example, an estimate of 15 minutes checked 10 minutes after the update gives 300
        // seconds; once the estimate has passed, the value is negative.
        val differenceInSeconds = (estimatedMillis - currentMillis) / 1_000
        val seconds = PaymentFormatter.formatReadyTime(differenceInSeconds.toInt())

        val text = "%s\n%s".format(seconds, "Collect after it is ready!")
        val spannableText = SpannableString(text).apply {
            setSpan(TypefaceSpan("sans-serif-medium"), 0, length, 1)
            // The first span covers the whole text, and this one starts after the newline, so it
            // covers only the hint line.
            setSpan(TypefaceSpan("sans-serif"), seconds.length + 1, length, 1)
        }

        fragment.vb.tvBottomOrderAccepted.text = spannableText
    }
}

package com.zendero.consumer.app.ui.fragments.unread

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.ReportProblemActivity

internal class ReportProblemIntent(
    private val fragment: OrderDetailFragment2
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val order = fragment.order
        // Fills the given intent in place with the restaurant's id and name, and
        // showUnreadOrderExtra always false.
        intent.putExtras(bundleOf(
                ReportProblemActivity.getRestaurantIdExtra() to order.restaurant.id,
                ReportProblemActivity.getRestaurantNameExtra() to order.restaurant.name,
                ReportProblemActivity.getShowUnreadOrderExtra() to false
            ))
    }
}

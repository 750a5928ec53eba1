package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.activities.OrderReportProblemActivity

private class OrderReportProblemIntentExtras(
    private val detail: OrderDetail
) : (Intent) -> Unit {

    /**
     * Sends both the id and the displayed orderNumber; other extras on the intent remain.
     */
    override fun invoke(intent: Intent) {
        val extras = bundleOf(
            OrderReportProblemActivity.extraOrderId to detail.id,
            OrderReportProblemActivity.extraRestaurantName to detail.restaurant.name,
            OrderReportProblemActivity.extraDisplayOrderId to detail.orderNumber
        )

        intent.putExtras(extras)
    }
}

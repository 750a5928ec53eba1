/*
 * Fills an Intent for OrderReportProblemActivity with the order's id, restaurant name and display
 * order number, each under a key that activity supplies. putExtras merges these values into any
 * extras already on the intent and replaces entries that have the same keys.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.activities.OrderReportProblemActivity

internal class OrderReportProblemIntentExtras(
    private val detail: OrderDetail
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        val extras = bundleOf(
            OrderReportProblemActivity.getExtraOrderId() to detail.id,
            OrderReportProblemActivity.getExtraRestaurantName() to detail.restaurant.name,
            OrderReportProblemActivity.getExtraDisplayOrderId() to detail.orderNumber
        )

        intent.putExtras(extras)
    }
}

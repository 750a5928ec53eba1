/*
 * Fills an Intent for ReportProblemActivity with the restaurant id and name from an order detail,
 * under keys that activity provides. No order fields are passed, and existing extras with the same
 * keys are replaced.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.ui.activities.ReportProblemActivity

internal class ReportProblemIntentExtras(
    private val detail: OrderDetail
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        val extras = bundleOf(
            ReportProblemActivity.getRestaurantIdExtra() to detail.restaurant.id,
            ReportProblemActivity.getRestaurantNameExtra() to detail.restaurant.name
        )

        intent.putExtras(extras)
    }
}

/*
 * Copies the order's restaurant id and name into an Intent as extras, under key names supplied by
 * ReportProblemActivity.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.ReportProblemActivity

class ReportProblemExtrasAdder(private val order: BasePlaceOrder) {
    fun addReportProblemExtras(intent: Intent) {
        // putExtras merges into the Intent's existing extras, so any earlier values under these
        // same keys are replaced.
        intent.putExtras(
            bundleOf(
                ReportProblemActivity.getRestaurantIdExtra() to order.restaurant.id,
                ReportProblemActivity.getRestaurantNameExtra() to order.restaurant.name
            )
        )
    }
}

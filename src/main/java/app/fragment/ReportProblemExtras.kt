/*
 * Intent-filling function that puts the fragment's restaurant id and name under the extra keys
 * supplied by ReportProblemActivity, reading both when it runs.
 */
package app.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.ReportProblemActivity

internal class ReportProblemExtras(private val fragment: RestaurantDetailFragment2) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        putReportExtras(intent)
    }

    fun putReportExtras(intent: Intent) {
            intent.putExtras(bundleOf(ReportProblemActivity.getRestaurantIdExtra() to fragment.restaurant.id,
                    ReportProblemActivity.getRestaurantNameExtra() to fragment.restaurant.name))
    }
}

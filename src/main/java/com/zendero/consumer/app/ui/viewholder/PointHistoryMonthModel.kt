/*
 * Shows one month's points summary in a list row: a label, the points earned and the points
 * redeemed. Each is copied straight into its text view on bind.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import app.util.formatWithCommas
import kotlin.math.abs

@EpoxyModelClass
abstract class PointHistoryMonthModel : EpoxyModelWithHolder<PointHistoryMonthModel.PointHistoryMonthHolder>() {
    @EpoxyAttribute
    var redeemed: Int = 0

    @EpoxyAttribute
    var earned: Int = 0

    @EpoxyAttribute
    var label: String = ""

    override fun bind(holder: PointHistoryMonthHolder) {
        holder.tvLabel.text = label
        holder.tvEarned.text = earned.formatWithCommas()
        // Shows the redeemed count without its sign, so -1500 and 1500 both display the magnitude
        // 1500, formatted by formatWithCommas.
        holder.tvRedeemed.text = abs(redeemed).formatWithCommas()
    }

    override fun getDefaultLayout(): Int = R.layout.item_point_history_month

    class PointHistoryMonthHolder : BaseItemHolder() {
        val tvLabel by bind<AppCompatTextView>(R.id.tvLabel)
        val tvEarned by bind<AppCompatTextView>(R.id.tvEarned)
        val tvRedeemed by bind<AppCompatTextView>(R.id.tvRedeemed)
    }
}

/*
 * Epoxy model for one month header row in a cash history list: it inflates item_cash_history_month
 * and bind copies the label attribute into the holder's tvLabel text view.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class CashHistoryMonthItem : EpoxyModelWithHolder<CashHistoryMonthItem.CashHistoryMonthHolder>() {

    override fun getDefaultLayout(): Int = R.layout.item_cash_history_month

    @EpoxyAttribute
    var label: String = ""

    @EpoxyAttribute
    var amount: Double = 0.0

    class CashHistoryMonthHolder : BaseItemHolder() {

        val tvLabel: AppCompatTextView by bind(R.id.tvLabel)

    }

    /**
     * Only the text is set here, so an empty label, the default, shows a blank heading.
     */
    override fun bind(holder: CashHistoryMonthHolder) {
        holder.tvLabel.text = label
    }
}

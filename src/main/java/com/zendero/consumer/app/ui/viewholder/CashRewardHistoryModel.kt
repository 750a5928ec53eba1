/*
 * Binds one cash reward history entry into an Epoxy row: the description, the creation time passed
 * through DateConverter, the amount with an SGD prefix, and a divider line whose visibility
 * follows the visible attribute.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.CashHistory
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import app.util.DateConverter
import app.util.formatDoubleAsInt

@EpoxyModelClass
abstract class CashRewardHistoryModel : EpoxyModelWithHolder<CashRewardHistoryModel.CashRewardHistoryHolder>() {

    /**
     * This must be set before bind runs, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var cash: CashHistory.CashEntries

    /**
     * This is an Epoxy attribute, so a change in its value makes Epoxy see the row as changed and
     * bind it again.
     */
    @EpoxyAttribute
    var visible: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.item_cash_reward_history

    override fun bind(holder: CashRewardHistoryHolder) {
        holder.tvType.text = cash.displayDescription
        holder.tvTime.text = DateConverter.utcToDateString(cash.createdAt)
        holder.tvAmount.text = "SGD ${cash.amount.formatDoubleAsInt()}"

        // The divider becomes INVISIBLE, not GONE, so the row keeps the same height whether or not
        // the line shows.
        if (visible) {
            holder.viewLine.visibility = View.VISIBLE
        } else {
            holder.viewLine.visibility = View.INVISIBLE
        }
    }

    class CashRewardHistoryHolder : BaseItemHolder() {
        val tvType: AppCompatTextView by bind(R.id.tvType)
        val tvTime: AppCompatTextView by bind(R.id.tvTime)
        val tvReason: AppCompatTextView by bind(R.id.tvReason)
        val tvAmount: AppCompatTextView by bind(R.id.tvAmount)
        val viewLine: View by bind(R.id.viewLine)
    }
}

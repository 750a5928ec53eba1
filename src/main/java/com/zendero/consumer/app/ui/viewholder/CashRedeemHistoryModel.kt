/*
 * Fills one row of a cash redeem history list from the cash entry attribute, which must be set
 * before binding because it is lateinit. Epoxy calls bind with the holder, and bind hands it to
 * bindHolder. bindHolder writes the points, the converted creation date, the amount in SGD and the
 * rebate percentage into the row's text views, and it shows or hides the divider.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.CashHistory
import app.util.DateConverter
import app.util.formatDoubleAsInt
import app.util.formatNumber
import java.util.Locale

/**
 * [CashRedeemHistoryModel] epoxy model holder for displaying cash redeem history.
 */
abstract class CashRedeemHistoryModel : EpoxyModelWithHolder<CashRedeemHistoryModel.CashRedeemHistoryHolder>() {

    @EpoxyAttribute
    lateinit var cash: CashHistory.CashEntries

    @EpoxyAttribute
    var lineVisible = false

    override fun getDefaultLayout(): Int = R.layout.item_cash_redeem_history

    override fun bind(o: CashRedeemHistoryHolder) {
        bindHolder(o as CashRedeemHistoryHolder)
    }

    fun bindHolder(holder: CashRedeemHistoryHolder) {
        holder.apply {
            // The !! throws if displayMeta.points is null, and the " p." suffix follows the
            // formatted points.
            tvPrice.text = "${cash.displayMeta.points!!.formatNumber()} p."
            tvTime.text = DateConverter.utcToDateString(cash.createdAt)
            tvAmount.text = "SGD ${cash.amount.formatDoubleAsInt()}"
            tvBonus.visibility = View.VISIBLE
            // Locale.ENGLISH keeps the decimal separator a dot on every device locale, so a rebate
            // of 1.5 shows as "1.50%".
            tvBonus.text = "${String.format(Locale.ENGLISH, "%.2f", cash.rebate)}%"
            // INVISIBLE keeps the divider's space, so the row height stays the same whether or not
            // the line is shown.
            viewLine.visibility = if (lineVisible) View.VISIBLE else View.INVISIBLE
        }
    }

    class CashRedeemHistoryHolder : BaseItemHolder() {
        val tvPrice: AppCompatTextView by bind(R.id.tvPrice)
        val tvTime: AppCompatTextView by bind(R.id.tvTime)
        val tvAmountSign: AppCompatTextView by bind(R.id.tvAmountSign)
        val tvAmount: AppCompatTextView by bind(R.id.tvAmount)
        val tvBonus: AppCompatTextView by bind(R.id.tvBonus)
        val viewLine: View by bind(R.id.viewLine)
    }

}

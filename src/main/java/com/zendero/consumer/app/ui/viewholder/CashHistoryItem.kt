/*
 * Epoxy model that renders one row of cash top-up history from a CashHistory.CashEntries value and
 * a showLine flag. bind copies the price, time, amount and bonus into the holder's views, then
 * sets colours and visibility from hasBonus and showLine. Each bind writes every view it touches,
 * so a recycled holder keeps nothing from an earlier row.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.CashHistory
import java.util.Locale
import app.util.DateConverter
import app.util.formatDoubleAsInt

@EpoxyModelClass
abstract class CashHistoryItem : EpoxyModelWithHolder<CashHistoryItem.CashHistoryHolder>() {
    class CashHistoryHolder : BaseItemHolder() {
        val tvPrice: AppCompatTextView by bind(R.id.tvPrice)
        val tvTime: AppCompatTextView by bind(R.id.tvTime)
        val tvAmountSign: AppCompatTextView by bind(R.id.tvAmountSign)
        val tvAmount: AppCompatTextView by bind(R.id.tvAmount)
        val tvBonus: AppCompatTextView by bind(R.id.tvBonus)
        val viewLine: View by bind(R.id.viewLine)
    }

    @EpoxyAttribute
    lateinit var cash: CashHistory.CashEntries

    @EpoxyAttribute
    var showLine = false

    override fun bind(holder: CashHistoryHolder) {
        // displayMeta.price must be non-null here, because the !! throws a NullPointerException
        // otherwise.
        holder.tvPrice.text = cash.displayMeta.price!!.formatDoubleAsInt()
        holder.tvTime.text = DateConverter.utcToDateString(cash.createdAt)
        holder.tvAmount.text = "SGD ${cash.amount.formatDoubleAsInt()}"
        // INVISIBLE rather than GONE keeps the bonus view's space in the layout.
        holder.tvBonus.visibility = if (cash.hasBonus) View.VISIBLE else View.INVISIBLE
        // Locale.ENGLISH keeps a dot as the decimal separator on any device locale, so a bonus of
        // 5.0 shows as "+ 5.00"; the text is set even while the view is hidden.
        holder.tvBonus.text = "+ ${String.format(Locale.ENGLISH, "%.2f", cash.displayMeta.bonus)}"

        // The sign and the amount always share one colour: green when hasBonus is true,
        // terms_text_color otherwise.
        holder.tvAmountSign.setTextColor(
            ContextCompat.getColor(
                holder.tvAmountSign.context,
                if (cash.hasBonus) R.color.color_green
                else R.color.terms_text_color)
        )
        holder.tvAmount.setTextColor(
            ContextCompat.getColor(
                holder.tvAmount.context,
                if (cash.hasBonus) R.color.color_green
                else R.color.terms_text_color)
        )
        holder.viewLine.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
    }

    override fun getDefaultLayout(): Int = R.layout.item_cash_topup_history
}

/*
 * Epoxy model for one cash-spend history row. It shows the restaurant name, the time from
 * DateConverter in lowercase, the order number formatted through the order_no string, and the
 * amount in SGD. showLine switches the bottom divider between visible and invisible.
 */
package com.zendero.consumer.app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.util.DateConverter
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.SpendCashHistory
import java.util.Locale

@EpoxyModelClass
abstract class CashSpendHistoryModel : EpoxyModelWithHolder<CashSpendHistoryModel.CashSpendHistoryHolder>() {

    @EpoxyAttribute
    lateinit var cash: SpendCashHistory.CashEntries

    @EpoxyAttribute
    var showLine: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.item_cash_spend_history

    override fun bind(holder: CashSpendHistoryHolder) {
        holder.tvRestaurantName.text = cash.order.restaurantName
        holder.tvTime.text = DateConverter.utcToSgtDisplay(cash.createdAt)
            .lowercase()

        // Equal ceiling and floor mean the amount has no fractional part. For 12.0 both are 12, so
        // it prints "SGD 12". For 12.5 they are 13 and 12, so it prints "SGD 12.50".
        val ceiling = Math.ceil(cash.amount)
        val floor = Math.floor(cash.amount)

        // Whole amounts are shown without decimals
        holder.tvAmount.text = StringBuilder().apply {
            append("SGD ")
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, and
            // %.2f rounds to two places, so 3.456 shows as 3.46.
            if (ceiling == floor) append(cash.amount.toInt()) else append(String.format(Locale.ENGLISH, "%.2f", cash.amount))
        }.toString()

        // order_no is used as a format pattern, so it needs a placeholder that accepts
        // orderNumber.
        holder.tvOrderId.text = String.format(holder.tvOrderId.context.getString(R.string.order_no), cash.order.orderNumber)
        holder.viewLine.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
    }

    class CashSpendHistoryHolder : BaseItemHolder() {
        val tvRestaurantName by bind<AppCompatTextView>(R.id.tvRestaurantName)
        val tvOrderId by bind<AppCompatTextView>(R.id.tvOrderId)
        val viewMiddle by bind<View>(R.id.viewMiddle)
        val tvTime by bind<AppCompatTextView>(R.id.tvTime)
        val tvAmountSign by bind<AppCompatTextView>(R.id.tvAmountSign)
        val tvAmount by bind<AppCompatTextView>(R.id.tvAmount)
        val viewLine by bind<View>(R.id.viewLine)
    }
}

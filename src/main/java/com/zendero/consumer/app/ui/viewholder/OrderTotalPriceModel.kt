/*
 * Epoxy model that shows an order's total price as a plain two-decimal number in the
 * item_order_total_price layout.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Locale

@EpoxyModelClass
abstract class OrderTotalPriceModel : EpoxyModelWithHolder<OrderTotalPriceModel.OrderTotalPriceHolder>() {
    @EpoxyAttribute
    var totalPrice: Float = 0f

    override fun bind(holder: OrderTotalPriceHolder) {
        // Locale.ENGLISH fixes the decimal separator to a dot whatever the device locale, so 12.5f
        // shows as "12.50". No currency sign is added.
        holder.tvOrderTotalPrice.text = String.format(Locale.ENGLISH, "%.2f", totalPrice)
    }

    override fun getDefaultLayout(): Int = R.layout.item_order_total_price

    class OrderTotalPriceHolder : BaseItemHolder() {
        val tvOrderTotalPrice: AppCompatTextView by bind(R.id.tvOrderTotalPrice)
    }
}

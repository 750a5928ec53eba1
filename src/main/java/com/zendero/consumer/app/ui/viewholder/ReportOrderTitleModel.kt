/*
 * Shows a report section title by formatting the model's order number into the order_no string
 * resource when the holder is bound.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass()
abstract class ReportOrderTitleModel : EpoxyModelWithHolder<ReportOrderTitleModel.ReportOrderTitleHolder>() {
    var orderNo: Int = 0

    override fun getDefaultLayout(): Int {
        return R.layout.item_report_order_titile
    }

    // Bind views
    override fun bind(holder: ReportOrderTitleHolder) {
        // Reads the format string from the view's own context, so it follows the current locale.
        holder.tvOrderTitle.text = String.format(holder.tvOrderTitle.context.getString(R.string.order_no), orderNo)
    }

    class ReportOrderTitleHolder : BaseItemHolder() {
        val tvOrderTitle by bind<AppCompatTextView>(R.id.tvOrderTitle)
    }
}

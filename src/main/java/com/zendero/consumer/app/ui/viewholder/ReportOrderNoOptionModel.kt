/*
 * Displays a fixed row from its own layout, with no data or listeners. `bind` delegates to the
 * open `bindHolder`, which a subclass could override and which does nothing here.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R

@EpoxyModelClass
abstract class ReportOrderNoOptionModel: EpoxyModelWithHolder<ReportOrderNoOptionModel.ReportOrderNoOptionHolder>() {
    override fun getDefaultLayout(): Int = R.layout.item_report_order_no_option

    open fun bindHolder(holder: ReportOrderNoOptionHolder) {
        // Static layout, nothing to bind
    }

    override fun bind(holder: ReportOrderNoOptionHolder) {
        bindHolder(holder)
    }

    /**
     * There are no view lookups, because nothing in the layout is changed at bind time.
     */
    class ReportOrderNoOptionHolder: BaseItemHolder()
}

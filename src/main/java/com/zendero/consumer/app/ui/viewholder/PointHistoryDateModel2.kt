/*
 * Shows one date string as a header row in an Epoxy list. Bind copies the date attribute straight
 * into the single text view, and a date that was never set shows as empty text.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder

@EpoxyModelClass
abstract class PointHistoryDateModel2 : EpoxyModelWithHolder<PointHistoryDateModel2.PointHistoryDateHolder>() {

    @EpoxyAttribute
    var date: String = ""

    override fun getDefaultLayout(): Int = R.layout.item_point_history_date

    override fun bind(holder: PointHistoryDateHolder) {
        holder.tvDate.text = date
    }

    class PointHistoryDateHolder : BaseItemHolder() {
        val tvDate: AppCompatTextView by bind(R.id.tvDate)
    }
}

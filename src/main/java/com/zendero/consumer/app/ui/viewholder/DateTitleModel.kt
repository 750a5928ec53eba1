/*
 * Renders a date header row in an Epoxy list. The bound date string is parsed into a Calendar and
 * compared with the device's current date. The text view shows "Today" when they match and the
 * unchanged date string otherwise.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.viewholder.BaseItemHolder
import java.util.Calendar
import app.util.DateConverter

@EpoxyModelClass
abstract class DateTitleModel : EpoxyModelWithHolder<DateTitleModel.DateTitleHolder>() {
    @field:EpoxyAttribute
    lateinit var date : String

    override fun bind(holder: DateTitleHolder) {
        // The parsed Calendar is used only for this comparison. Otherwise the label shows the
        // original string, so its format is whatever the caller supplied.
        if(isToday(DateConverter.parseDateCalendar(date))){
            holder.tvDate.text = "Today"
        }else{
            holder.tvDate.text = date
        }
    }

    /**
     * Day of month, month and year are compared, so only the current calendar day
     * counts as today.
     */
    fun isToday(record: Calendar): Boolean {
        // The current date is read at each bind, so a header bound before midnight keeps its label
        // until it is bound again.
        val today = Calendar.getInstance()
        return record.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) && record.get(
            Calendar.MONTH
        ) == today.get(Calendar.MONTH) && record.get(Calendar.YEAR) == today.get(Calendar.YEAR)
    }

    class DateTitleHolder : BaseItemHolder(){
        val tvDate: AppCompatTextView by bind(R.id.tvDate)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_notification_title
    }
}

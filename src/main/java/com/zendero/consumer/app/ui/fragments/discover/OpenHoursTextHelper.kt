/*
 * Lines up the day, hours-label and open-hours columns and builds the coloured status line.
 * fitColumns runs in a fixed order: it takes the smallest open-hours text size, gives that size to
 * every view in all three lists, and only then reads the view widths and writes them back as
 * layout widths. buildStatusText is separate from the column code. It asks OpenHoursChecker
 * whether the place is open and pairs that answer with the hours text cut from a formatted time
 * string.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import me.grantland.widget.AutofitTextView
import app.util.DateFormatter2
import app.util.OpenHoursChecker

/**
 * Column-fitting helpers for the restaurant open-hours table.
 */
object OpenHoursTextHelper {

    /**
     * Finds the smallest textSize across [tvOpenHoursList] and returns it as the fit target.
     */
    private fun minTextSize(tvOpenHoursList: List<AutofitTextView>): Float {
        // Starts at the largest float so the first view's size always replaces it; an empty list
        // leaves Float.MAX_VALUE as the result.
        var minTextSize = Float.MAX_VALUE
        tvOpenHoursList.forEach { tv ->
            if (tv.textSize < minTextSize) minTextSize = tv.textSize
        }
        return minTextSize
    }

    /**
     * Day and open-hours widths are maxima over their lists, but the hours-label size and width
     * come from the first label only, so tvHoursLabelList must not be empty or indexing [0]
     * throws.
     */
    private fun measureColumnWidths(
        tvDaysList: List<AutofitTextView>,
        tvHoursLabelList: List<AutofitTextView>,
        tvOpenHoursList: List<AutofitTextView>,
    ): RestaurantDetailFragment.OperationUI {
        // Empty day or open-hours lists keep Integer.MIN_VALUE as their width. For example, day
        // widths 120 and 140 give maxDayWidth 140.
        var maxHoursWidth = Integer.MIN_VALUE
        var maxDayWidth = Integer.MIN_VALUE

        tvDaysList.forEach { tv ->
            if (maxDayWidth < tv.width) maxDayWidth = tv.width
        }

        tvOpenHoursList.forEach { tv ->
            if (maxHoursWidth < tv.width) maxHoursWidth = tv.width
        }

        // OperationUI takes these values by position, so this order must match its constructor.
        return RestaurantDetailFragment.OperationUI(
            tvHoursLabelList[0].textSize,
            tvHoursLabelList[0].width,
            maxDayWidth,
            maxHoursWidth
        )
    }

    private fun applyTextSize(
        minTextSize: Float,
        tvDaysList: List<AutofitTextView>,
        tvHoursLabelList: List<AutofitTextView>,
        tvOpenHoursList: List<AutofitTextView>,
    ) {
        // Autofit is turned off first so the fixed size set next is not shrunk again by the
        // autofit logic.
        tvHoursLabelList.forEach { tv ->
            tv.setSizeToFit(false)
            // textSize is read in pixels, so the unit must be COMPLEX_UNIT_PX. With any other unit
            // the value would be scaled again.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
        }
        tvDaysList.forEach { tv ->
            tv.setSizeToFit(false)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
        }
        tvOpenHoursList.forEach { tv ->
            tv.setSizeToFit(false)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
        }
    }

    private fun applyColumnWidths(
        operationUi: RestaurantDetailFragment.OperationUI,
        tvDaysList: List<AutofitTextView>,
        tvHoursLabelList: List<AutofitTextView>,
        tvOpenHoursList: List<AutofitTextView>,
    ) {
        // Assigning layoutParams back to the view is what requests a new layout; changing
        // params.width alone does not.
        tvHoursLabelList.forEach { tv ->
            val params = tv.layoutParams
            params.width = operationUi.hourLabelWidth
            tv.layoutParams = params
        }
        tvDaysList.forEach { tv ->
            val params = tv.layoutParams
            params.width = operationUi.dayWidth
            tv.layoutParams = params
        }
        tvOpenHoursList.forEach { tv ->
            val params = tv.layoutParams
            params.width = operationUi.hoursWidth
            tv.layoutParams = params
        }
    }

    /**
     * Gives all three columns the smallest open-hours text size, then sets each column's width.
     */
    fun fitColumns(
        tvDaysList: List<AutofitTextView>,
        tvHoursLabelList: List<AutofitTextView>,
        tvOpenHoursList: List<AutofitTextView>,
    ) {
        // The size is applied before widths are measured, so all three columns share one text size
        // when they are sized.
        val minTextSize = minTextSize(tvOpenHoursList)
        applyTextSize(minTextSize, tvDaysList, tvHoursLabelList, tvOpenHoursList)

        val operationUi = measureColumnWidths(tvDaysList, tvHoursLabelList, tvOpenHoursList)
        applyColumnWidths(operationUi, tvDaysList, tvHoursLabelList, tvOpenHoursList)
    }

    /**
     * Builds the Active/Inactive status text, followed by the last order time when active.
     * Green if open right now, red if not.
     *
     * @param context used to resolve the color resources.
     */
    fun buildStatusText(
        context: Context,
        days: Int,
        businessHours: List<Restaurant.OpenHours>?,
        time: String,
        timezoneOffset: Int,
    ): SpannableStringBuilder {
        // The part after the first '@' in the formatted date is kept as the day's hours text. A
        // string with no '@' makes strings[1] throw. A blank time gives empty hours text.
        val openHoursOfTheDay = if (time.isNotBlank()) {
            val strings = DateFormatter2.formatDisplayDate(time).split("@")
            strings[1]
        } else {
            ""
        }

        val ssb = SpannableStringBuilder()
        // This one result picks the word, its colour, and whether any last-order text follows.
        val isOpen = OpenHoursChecker.isOpenAt(days, businessHours, timezoneOffset)

        val status = if (isOpen) "Active" else "Inactive"
        val ssStatus = SpannableString(status)
        // A flags value of 0 is passed, and the span covers the whole status word.
        ssStatus.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, if (isOpen) R.color.color_green else R.color.color_red)),
            0, status.length, 0
        )
        ssStatus.setSpan(StyleSpan(Typeface.BOLD), 0, status.length, 0)
        ssb.append(ssStatus)

        // Inactive places show only the red status word, with no time after it.
        if (isOpen) {
            // Blank hours append an empty string, so the result stays just "Active". Hours " 10:00
            // PM " become " • Last order at 10:00 PM".
            val lastOrder = if (openHoursOfTheDay.trim().isBlank()) "" else " • Last order at ${openHoursOfTheDay.trim()}"
            val ssOpenHour = SpannableString(lastOrder)
            ssOpenHour.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.unselectedItem)),
                0, lastOrder.length, 0
            )
            // The explicit NORMAL style marks this suffix as a separate span from the bold status
            // word before it.
            ssOpenHour.setSpan(StyleSpan(Typeface.NORMAL), 0, lastOrder.length, 0)
            ssb.append(ssOpenHour)
        }

        return ssb
    }
}

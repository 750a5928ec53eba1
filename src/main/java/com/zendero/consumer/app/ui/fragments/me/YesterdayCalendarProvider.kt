package com.zendero.consumer.app.ui.fragments.me

import java.util.Calendar

/**
 * Returns previous date from today's Calendar
 */
internal object YesterdayCalendarProvider: () -> Calendar {
    /**
     * A new Calendar on each call; the -1 day rolls back across months, so 1 March gives the last
     * day of February.
     */
    override fun invoke() = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
}

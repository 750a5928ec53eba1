/*
 * Tells whether the device's current time of day falls inside one of two fixed service windows.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object IsWithinServiceHours : (Long) -> Boolean {

    override fun invoke(timeInMillis: Long): Boolean {
        val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val calendar: Calendar = Calendar.getInstance()
        // Formatting and then parsing with only HH:mm:ss strips the date, so the current time and
        // both window bounds land on the same base day and compare by clock time alone.
        val formatTime: Date? = dateFormat.parse(dateFormat.format(Date()))
        calendar.time = formatTime ?: Date()
        calendar.add(Calendar.DATE, 1)
        val currentTime: Date? = calendar.time

        val servicesTimes = listOf("11:30:00" to "13:30:00", "17:45:00" to "19:45:00")

        servicesTimes.forEach {
            val startCalendar = Calendar.getInstance()
            startCalendar.time = dateFormat.parse(it.first) ?: Date()
            startCalendar.add(Calendar.DATE, 1)
            val startTime: Date? = startCalendar.time
            val endCalendar = Calendar.getInstance()
            endCalendar.time = dateFormat.parse(it.second) ?: Date()
            endCalendar.add(Calendar.DATE, 1)
            val endTime: Date? = endCalendar.time
            // Both bounds are exclusive: at exactly 11:30:00 the check fails, while at 12:00:00
            // the first window matches and true is returned.
            if (currentTime?.after(startTime) == true && currentTime.before(endTime)) {
                return true
            }
        }
        return false
    }
}

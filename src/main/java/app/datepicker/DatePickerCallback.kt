/*
 * A plain Kotlin interface, not a fun interface, so callers implement it with an object rather
 * than a lambda.
 */
package app.datepicker

import java.util.Calendar

/** Receives the date picked in a date picker: its day, month and year, and the same as a Calendar. */
interface DatePickerCallback {
    fun onDateSet(day: Int, month: Int, year: Int, calendar: Calendar)
}

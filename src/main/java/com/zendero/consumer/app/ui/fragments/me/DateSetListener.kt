/*
 * Formats a picked date as day-month-year text, shows it in the birth-date field, copies its time
 * into the fragment's calendar and saves both to the view model.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.datepicker.DatePickerCallback
import java.util.Calendar

class DateSetListener(private val fragment: UpdateProfileFragment) : DatePickerCallback {
    override fun onDateSet(day: Int, month: Int, year: Int, calendar: Calendar) {
        val pickedYear = calendar.get(Calendar.YEAR)
        val pickedMonth = calendar.get(Calendar.MONTH)
        val pickedDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from zero, so March arrives as 2, becomes 3 and is padded to "03".
        val monthNumber = pickedMonth + 1
        val monthText = StringBuilder().append(if (monthNumber < 10) "0" else "").append(monthNumber).toString()
        // Formatted as dd-MM-yyyy
        val dateText = StringBuilder().append(if (pickedDay >= 10) "" else "0").append(day).toString() + "-" + monthText + "-" + pickedYear
        val birthDate = BirthDate(calendar.time, dateText)
        fragment.vb.editDateOfBirth.setText(dateText)
        fragment.calendar.time = calendar.time
        fragment.completeProfileViewModel.saveBirthDate(birthDate)
    }
}

/*
 * Handles a date chosen in the picker: it builds dd-MM-yyyy text, shows it in the birth date
 * input, copies the chosen instant into the fragment's preselectDate, and saves a BirthDate
 * pairing that instant with the text in the view model.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.datepicker.DatePickerCallback
import java.util.Calendar

class DatePickedListener internal constructor(private val fragment: CompleteProfileFragment) :
    DatePickerCallback {
    override fun onDateSet(
        dateFormat: Int, monthFormat: Int,
        year: Int, preselectDate: Calendar
    ) {
        val calYear = preselectDate.get(Calendar.YEAR)
        val calMonth = preselectDate.get(Calendar.MONTH)
        val calDay = preselectDate.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH counts from zero, so one is added and single digits get a leading zero;
        // MONTH 2 gives "03".
        val monthString = "${if (calMonth + 1 < 10) "0" else ""}${calMonth + 1}"
        // Shown as dd-MM-yyyy
        val birthDay = "${if (calDay < 10) "0" else ""}${dateFormat}-$monthString-${calYear}"
        val birthDate = BirthDate(preselectDate.time, birthDay)

        fragment.binding.dateOfBirthInput.setText(birthDay)
        // Only the time is copied, so fragment.preselectDate stays its own Calendar instance
        // rather than sharing the picker's.
        fragment.preselectDate.time = preselectDate.time
        fragment.completeProfileViewModel.saveBirthDate(birthDate)
    }
}

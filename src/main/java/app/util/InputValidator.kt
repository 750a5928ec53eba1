/*
 * Stateless checks for email format and for a minimum age measured against the current clock.
 */
package app.util

import android.util.Patterns
import java.util.Calendar
import java.util.Date

object InputValidator {

    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isOlderThanTwelveYears(input: Date): Boolean {
        val now: Calendar = Calendar.getInstance()
        now.add(Calendar.YEAR, -12)

        // A birth instant exactly twelve years back passes, because equal counts.
        return input.time <= now.time.time
    }
}

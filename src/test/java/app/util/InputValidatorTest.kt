/*
 * Checks the twelve-year age gate on birth dates. yearsAgo builds dates relative to now, and dates
 * one day either side of exactly twelve years pin down the boundary.
 */
package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class InputValidatorTest {

    /**
     * Subtracts whole years first and then shifts by days. For example, yearsAgo(12, plusDays =
     * -1) falls one day before the date exactly twelve years back.
     */
    private fun yearsAgo(years: Int, plusDays: Int = 0) = Calendar.getInstance().apply {
        add(Calendar.YEAR, -years)
        add(Calendar.DAY_OF_MONTH, plusDays)
    }.time

    @Test
    fun birthDateMustBeAtLeastTwelveYearsBack() {
        assertTrue(InputValidator.isOlderThanTwelveYears(yearsAgo(12, plusDays = -1)))
        assertFalse(InputValidator.isOlderThanTwelveYears(yearsAgo(12, plusDays = 1)))
        assertFalse(InputValidator.isOlderThanTwelveYears(yearsAgo(5)))
    }
}

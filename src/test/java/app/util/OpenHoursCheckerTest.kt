/*
 * Checks OpenHoursChecker.isOpenAt against a list of weekday hours. Today's slots and the active
 * flag must both allow opening. Yesterday's slots count only as a slot reaching past midnight.
 */
package app.util

import com.zendero.consumer.app.data.model.Restaurant
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class OpenHoursCheckerTest {

    /**
     * Builds one weekday entry with (start, end) slots; the last two Time fields are left empty
     * because the checker is only exercised on start and end here.
     */
    private fun day(isoDay: Int, vararg slots: Pair<String, String>) =
        Restaurant.OpenHours(isoDay, "day $isoDay", slots.map { Restaurant.OpenHours.Time(it.first, it.second, "", "") })

    private val tuesday = Calendar.TUESDAY // today iso 2, yesterday iso 1

    @Test
    fun todaysSlotsAndTheActiveFlagDecide() {
        val hours = listOf(day(2, "00:00:00" to "23:59:59"), day(1))
        assertTrue(OpenHoursChecker.isOpenAt(tuesday, hours, 1))
        assertFalse(OpenHoursChecker.isOpenAt(tuesday, hours, 0))
        // An active restaurant with no slots today is closed.
        assertFalse(OpenHoursChecker.isOpenAt(tuesday, listOf(day(2), day(1)), 1))
    }

    @Test
    fun onlyYesterdaysOvernightSlotReachesIntoToday() {
        // A full-day slot yesterday that ends at 23:59:59 must not carry over into Tuesday. The
        // slot starting at 23:59:59 below is the one expected to reach into today.
        assertFalse(OpenHoursChecker.isOpenAt(tuesday, listOf(day(2), day(1, "00:00:00" to "23:59:59")), 1))
        assertTrue(OpenHoursChecker.isOpenAt(tuesday, listOf(day(2), day(1, "23:59:59" to "23:59:59")), 1))
    }
}

package app.util

// Weekday mapping used internally by the app
// java.util.Calendar uses Sunday=1..Saturday=7
// ISO8601 uses Monday=1..Sunday=7
sealed class WeekdayPair(val calendarDay: Int, val isoDay: Int) {
    /**
     * isoDay is calendarDay minus one, except Sunday, which goes from 1 to 7.
     */
    object SundayPair : WeekdayPair(1, 7)
    object MondayPair : WeekdayPair(2, 1)
    object TuesdayPair : WeekdayPair(3, 2)
    object WednesdayPair : WeekdayPair(4, 3)
    object ThursdayPair : WeekdayPair(5, 4)
    object FridayPair : WeekdayPair(6, 5)
    object SaturdayPair : WeekdayPair(7, 6)
}

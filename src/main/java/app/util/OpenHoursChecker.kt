/*
 * Decides whether a restaurant takes orders right now, from its weekly order slots and an on/off
 * flag, and measures how far off a UTC timestamp is. utcFormat parses incoming "yyyy-MM-dd
 * HH:mm:ss" dates as UTC. timeFormat renders the current clock as zero-padded "HH:mm:ss" in GMT+8.
 * isOpenAt compares that string with slot times using <= and >=, which sorts them in time order.
 */
package app.util

import com.zendero.consumer.app.data.model.Restaurant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

object OpenHoursChecker {
    private val utcFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").also {
        it.timeZone = TimeZone.getTimeZone("UTC")
    }
    private val timeFormat = SimpleDateFormat("HH:mm:ss").also {
        it.timeZone = TimeZone.getTimeZone("GMT+8:00")
    }

    /**
     * Subtracts the current instant from the parsed UTC date in milliseconds, then divides by
     * 1000; a date 90 s ahead gives 90, and a past date gives a negative number.
     */
    fun secondsUntil(date: String): Int {
        return (utcFormat.parse(date)!!.time - Calendar.getInstance().time.time).toInt() / 1000
    }

    /**
     * True only when offsetIsOpen is 1 and either a today slot covers now or a midnight-wrapping
     * yesterday slot still runs; with no hours, or no entry for today or yesterday, offsetIsOpen
     * alone decides.
     */
    fun isOpenAt(day: Int, openHours: List<Restaurant.OpenHours>?, offsetIsOpen: Int): Boolean {


        if (openHours == null) return offsetIsOpen == 1


        val todayID: Int
        val yesterdayID: Int

        // Each calendarDay maps to its own isoDay and the previous day's isoDay, with Sunday
        // before Monday; any other value throws.
        when (day) {
            WeekdayPair.MondayPair.calendarDay -> {
                todayID = WeekdayPair.MondayPair.isoDay
                yesterdayID = WeekdayPair.SundayPair.isoDay
            }

            WeekdayPair.TuesdayPair.calendarDay -> {
                todayID = WeekdayPair.TuesdayPair.isoDay
                yesterdayID = WeekdayPair.MondayPair.isoDay
            }

            WeekdayPair.WednesdayPair.calendarDay -> {
                todayID = WeekdayPair.WednesdayPair.isoDay
                yesterdayID = WeekdayPair.TuesdayPair.isoDay
            }

            WeekdayPair.ThursdayPair.calendarDay -> {
                todayID = WeekdayPair.ThursdayPair.isoDay
                yesterdayID = WeekdayPair.WednesdayPair.isoDay
            }

            WeekdayPair.FridayPair.calendarDay -> {
                todayID = WeekdayPair.FridayPair.isoDay
                yesterdayID = WeekdayPair.ThursdayPair.isoDay
            }

            WeekdayPair.SaturdayPair.calendarDay -> {
                todayID = WeekdayPair.SaturdayPair.isoDay
                yesterdayID = WeekdayPair.FridayPair.isoDay
            }

            WeekdayPair.SundayPair.calendarDay -> {
                todayID = WeekdayPair.SundayPair.isoDay
                yesterdayID = WeekdayPair.SaturdayPair.isoDay
            }

            else -> throw Throwable("NOT SUPPORT THIS WEEK DAY")
        }


        val todayOpenTime: Restaurant.OpenHours = openHours.find { it.id == todayID }

            ?: return offsetIsOpen == 1

        val yesterdayOpenTime = openHours.find { it.id == yesterdayID } ?: return offsetIsOpen == 1

        val now = timeFormat.format(Calendar.getInstance().time)

        var isOpenNow = false
        for (timeItem in todayOpenTime.time) {
            // A slot whose end is not after its start wraps midnight, so now need only be past its
            // start or before its end; for 22:00:00–02:00:00, now 01:30:00 passes via the end
            // test.
            val diff = if (timeItem.orderEndTime > timeItem.orderStartTime) {
                timeItem.orderStartTime <= now && timeItem.orderEndTime >= now
            } else
                timeItem.orderStartTime <= now || timeItem.orderEndTime >= now

            isOpenNow = isOpenNow || diff
        }
        for (timeItem in yesterdayOpenTime.time) {
            // Only yesterday's slots that wrap midnight reach into today, up to their end time.
            val diff = timeItem.orderEndTime <= timeItem.orderStartTime && timeItem.orderEndTime >= now

            isOpenNow = isOpenNow || diff
        }

        return isOpenNow && offsetIsOpen == 1
    }

    /**
     * True for any date at most seven minutes ahead, past dates included; an unparsable date lands
     * in the catch and gives false.
     */
    fun isDueSoon(date: String): Boolean {
        try {
            val diff = utcFormat.parse(date)!!.time - Calendar.getInstance().time.time
            val sevenMinutes = 7 * 60 * 1000
            //at most 7 minutes
            return diff <= sevenMinutes
        } catch (ignored: Exception) {
        }
        return false
    }

    /**
     * Only upper limits are tested, so negative coordinates pass.
     */
    fun isWithinLargeBounds(longitude: Double, latitude: Double): Boolean {
        return longitude <= 100 && latitude <= 100
    }

    fun isWithinSmallBounds(longitude: Double, latitude: Double): Boolean {
        return longitude <= 5 && latitude <= 5
    }
}

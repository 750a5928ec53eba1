/*
 * Backs the day count with the complete-profile record in SessionStore, reading it afresh on each
 * call.
 */
package app.dialog.day7

import io.reactivex.Completable
import io.reactivex.Single
import app.util.DateFormatter2
import app.util.SessionStore
import kotlin.math.floor

class DayLeftRepositoryImpl : DayLeftRepository {

    override fun clearDayLeft(): Completable {
        return Completable.fromAction { clearStoredDayLeft() }
    }

    private fun clearStoredDayLeft() {
        SessionStore.saveCompleteProfileDayLeft(SessionStore.getCompleteProfileDayLeft()?.copy(show = false))
    }

    override fun validateDayLeft(dayLeft: Int): Single<Int> {
        // Succeeds only when the record has show set to true, a level of 0 or 1 (a missing record
        // counts as 100 and fails), and dayLeft is from 1 to 7.
        return if (
            (SessionStore.getCompleteProfileDayLeft()?.show ?: false) &&
            SessionStore.getCompleteProfileDayLeft()?.level ?: 100 in (0..1) &&
            dayLeft in (1..7)
        ) {
            Single.just(dayLeft)
        } else {
            Single.error(Exception())
        }
    }

    override fun getDayLeft(): Single<Int> {
        return if (SessionStore.getCompleteProfileDayLeft() != null) {
            // Counts whole days by floor plus one: 129600 seconds gives floor(1.5) + 1 = 2.
            Single.just(floor(DateFormatter2.secondsFromToday(SessionStore.getCompleteProfileDayLeft()!!.timestamp) / (3600 * 24.0)).toInt() + 1)
        } else {
            Single.error(Exception())
        }
    }

}

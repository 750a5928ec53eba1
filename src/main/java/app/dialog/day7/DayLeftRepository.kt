/*
 * Reads, checks and clears the stored days-left record as Rx streams.
 */
package app.dialog.day7

import io.reactivex.Completable
import io.reactivex.Single

interface DayLeftRepository {

  fun getDayLeft(): Single<Int>

  fun validateDayLeft(dayLeft: Int): Single<Int>

  fun clearDayLeft(): Completable
}

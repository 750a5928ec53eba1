/*
 * Declares a source of Long ticks sized by a time value.
 */
package app.holding

import io.reactivex.Flowable

interface TickSource {

    fun ticks(time: Int): Flowable<Long>
}

/*
 * Supplies countdown ticks from an RxJava interval.
 */
package app.holding

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class IntervalTickSource : TickSource {

    override fun ticks(time: Int): Flowable<Long> {
        // Emits 1 through time + 1, the first after 300 ms and then one every 10 ms. For time 7
        // that is eight ticks. Ticks are dropped when downstream lags.
        return Flowable.intervalRange(
            1, time + 1L,
            300 ,
            10,
            TimeUnit.MILLISECONDS
        ).onBackpressureDrop()
    }
}

/*
 * Implements DelayProvider with a Single that emits 0L after seven seconds.
 */
package app.location.tutorial

import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SevenSecondDelayProvider : DelayProvider {

    override fun createDelay(): Single<Long> = Single.timer(7, TimeUnit.SECONDS)

}

/*
 * Implements DelayProvider with an Rx timer that emits after the given number of seconds, passed
 * through ioToMainThread.
 */
package com.zendero.consumer.app.ui.fragments.discover

import io.reactivex.Single
import app.util.ioToMainThread
import java.util.concurrent.TimeUnit

class RxDelayProvider : DelayProvider {
    override fun timerAfter(restaurantId: String, second: Int) =
        Single.timer(second.toLong(), TimeUnit.SECONDS).ioToMainThread()
}

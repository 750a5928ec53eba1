/*
 * Declares a delay keyed by restaurant id and a second count, returned as a Single.
 */
package com.zendero.consumer.app.ui.fragments.discover

import io.reactivex.Single

interface DelayProvider {
    fun timerAfter(restaurantId: String, second: Int): Single<Long>
}

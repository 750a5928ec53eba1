package com.zendero.consumer.app.ui.fragments.go.to

import android.util.Log

/**
 * Logs errors raised while observing the favorite restaurants.
 */
internal object FavoriteErrorLogger : (Throwable) -> Unit {
    /**
     * Every failure logs the same fixed message, then its stack trace.
     */
    override fun invoke(it: Throwable) {
        Log.d("TAG", "observe: FavoriteState::updatedRestaurants")
        it.printStackTrace()
    }
}

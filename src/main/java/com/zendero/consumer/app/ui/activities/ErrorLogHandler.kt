/*
 * Error callback that logs the Throwable under the tag "check" and clears the activity's location
 * subscriptions. An IgnoreThrowable at level NoLogin first triggers a badge refresh event.
 */
package com.zendero.consumer.app.ui.activities

import android.util.Log
import com.zendero.consumer.app.data.model.IgnoreThrowable
import com.zendero.consumer.app.data.model.Level

internal class ErrorLogHandler(
    private val activity: BaseActivity,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e is IgnoreThrowable && e.level == Level.NoLogin) {
            activity.handleEvent(BaseActivity.ActivityEvent.REFRESH_BADGES)
        }
        Log.i("check", e.toString())
        activity.locationDisposables.clear()
    }
}

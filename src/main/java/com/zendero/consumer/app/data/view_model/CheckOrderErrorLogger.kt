package com.zendero.consumer.app.data.view_model

import android.util.Log
import kotlin.Unit

/**
 * This function will log the error raised while checking the order.
 */
internal object CheckOrderErrorLogger : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // Logs at info level under the tag "check", and a null throwable is logged as "null".
        Log.i("check", e.toString())
    }
}

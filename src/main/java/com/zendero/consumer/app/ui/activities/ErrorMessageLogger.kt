/*
 * Logs only the error message; a null message is logged as "null".
 */
package com.zendero.consumer.app.ui.activities

import android.util.Log

internal object ErrorMessageLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Log.i("check", e.message.toString())
    }
}

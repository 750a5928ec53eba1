/*
 * Logs the error's string form at info level under the tag "check"; a null error logs "null".
 */
package com.zendero.consumer.app.data.view_model

import android.util.Log

internal object AfterCleanErrorLogger: (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        Log.i("check", error.toString())
    }

}

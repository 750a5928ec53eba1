/*
 * Error handler that prints the throwable's stack trace and does not rethrow it.
 */
package com.zendero.consumer.app.data.view_model

import kotlin.Unit
import kotlin.jvm.functions.Function1

object OrderDetailErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}

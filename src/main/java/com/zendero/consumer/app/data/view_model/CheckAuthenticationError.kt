/*
 * Error callback that prints the throwable's stack trace and changes no state.
 */
package com.zendero.consumer.app.data.view_model

import kotlin.Unit

internal object CheckAuthenticationError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}

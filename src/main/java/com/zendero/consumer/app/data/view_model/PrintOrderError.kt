/*
 * Handles an error only by printing its stack trace to standard error.
 */
package com.zendero.consumer.app.data.view_model

object PrintOrderError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }

}

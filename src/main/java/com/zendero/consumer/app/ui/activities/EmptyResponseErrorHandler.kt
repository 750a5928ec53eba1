/*
 * Error callback that swallows any Throwable without logging or reacting.
 */
package com.zendero.consumer.app.ui.activities

internal object EmptyResponseErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // ninguna responsabilidad
    }
}

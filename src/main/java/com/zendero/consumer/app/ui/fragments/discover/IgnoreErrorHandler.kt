/*
 * Error callback that discards every Throwable it receives and returns Unit without logging.
 */
package com.zendero.consumer.app.ui.fragments.discover

internal object IgnoreErrorHandler : Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) = Unit
}

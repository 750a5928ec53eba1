package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.jvm.functions.Function1

/**
 * Accepts a Throwable, possibly null, and ignores it, for places that need an error callback
 * without handling.
 */
internal object NoOpErrorHandler : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {}
}

package com.zendero.consumer.app.data.view_model

/**
 * The level callback is never invoked on this path, so callers get no value.
 */
internal object GetLevelErrorIgnorer : kotlin.jvm.functions.Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Failures while reading the level are ignored.
    }
}

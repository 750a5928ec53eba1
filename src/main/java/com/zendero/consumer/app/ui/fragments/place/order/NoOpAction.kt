package com.zendero.consumer.app.ui.fragments.place.order

/**
 * Singleton callback that does nothing, for spots requiring a () -> Unit.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}

package com.zendero.consumer.app.ui.fragments.unread

/**
 * A shared action that does nothing when invoked.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

package com.zendero.consumer.app.ui.fragments.unread

internal class TimedCallback(
    private val callback: () -> Unit
) : (Long) -> Unit {
    /**
     * The timeout value is discarded; each call simply runs callback.
     */
    override fun invoke(timeout: Long) = callback()
}

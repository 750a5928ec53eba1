package com.zendero.consumer.app.ui.fragments.unread

/**
 * The timeout argument is ignored; every call just runs callback.
 */
internal class DelayedInvoke(
    private val callback: () -> Unit
) : (Long) -> Unit {
    override fun invoke(timeout: Long) = callback()
}

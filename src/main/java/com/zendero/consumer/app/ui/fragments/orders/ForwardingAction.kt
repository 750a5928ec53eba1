/*
 * Wraps a function and calls it unchanged on each invoke.
 */
package com.zendero.consumer.app.ui.fragments.orders

private class ForwardingAction(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() = action()
}

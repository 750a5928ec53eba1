/*
 * Function object that runs the wrapped lambda each time it is invoked.
 */
package com.zendero.consumer.app.ui.fragments.orders

internal class ActionInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

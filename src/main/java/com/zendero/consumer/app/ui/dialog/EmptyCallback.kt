/*
 * A shared no-argument callback that does nothing and returns Unit.
 */
package com.zendero.consumer.app.ui.dialog

internal object EmptyCallback : Function0<Unit> {
    override fun invoke(): Unit = Unit
}

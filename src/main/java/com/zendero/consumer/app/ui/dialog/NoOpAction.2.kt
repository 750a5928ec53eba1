/*
 * A shared no-argument action whose invoke does nothing and returns Unit.
 */
package com.zendero.consumer.app.ui.dialog

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}

/*
 * Callback that does nothing, for places that need a Function0 with no side effect.
 */
package com.zendero.consumer.app.ui.dialog

internal object NoOpAction: Function0<Unit> {
    override fun invoke() {
    }
}

/*
 * Completion callback with no arguments that does nothing when invoked.
 */
package com.zendero.consumer.app.ui.activities

internal object NoOpCompletion : () -> Unit {
    override fun invoke() {
        // Hacer nada
    }
}

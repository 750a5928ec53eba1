package com.zendero.consumer.app.ui.activities

/**
 * Adapts a plain lambda to a named () -> Unit class; each invoke runs block once.
 */
internal class InvokeBlock(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        block()
    }
}

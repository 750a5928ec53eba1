/*
 * Shared no-op callback for any place that needs a () -> Unit but has nothing to do.
 */
package com.zendero.consumer.app.ui.fragments.orders

internal object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}

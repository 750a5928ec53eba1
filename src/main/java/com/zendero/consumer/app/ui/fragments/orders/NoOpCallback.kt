/*
 * Provides a function object that does nothing when invoked.
 */
package com.zendero.consumer.app.ui.fragments.orders

private object NoOpCallback : () -> Unit {

    override fun invoke() {}
}

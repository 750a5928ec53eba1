/*
 * A function object whose invoke does nothing, usable as a no-op callback.
 */
package com.zendero.consumer.app.ui.fragments.place.order

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Accepts a Unit value and has an empty body, so any call has no effect.
 */
package com.zendero.consumer.app.data.view_model

object NoOpUnitConsumer : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
    }

}

/*
 * Writes each Boolean it receives into the order cart's enableRunningOutRule flag, replacing the
 * previous value.
 */
package com.zendero.consumer.app.ui.fragments.place.order

class RunningOutRuleListener(private val order: BasePlaceOrder) : (Boolean) -> Unit {

    override fun invoke(isRunningOutRule: Boolean) {
       setRunningOutRule(isRunningOutRule)
    }

    private fun setRunningOutRule(isRunningOutRule: Boolean) {
        order.cart.enableRunningOutRule = isRunningOutRule
    }
}

/*
 * Lets subclasses gate location updates: the inherited lookup starts only when hasUnreadOrders()
 * returns true, and otherwise the call does nothing.
 */
package com.zendero.consumer.app.ui.activities

abstract class DefineUnreadOrderActivity : BaseActivity() {
    override fun startLocationUpdates(onlyFocusMotherOfPrompt: Boolean) {
        if (hasUnreadOrders()) {
            super.startLocationUpdates(onlyFocusMotherOfPrompt)
        }
    }

    abstract fun hasUnreadOrders(): Boolean
}

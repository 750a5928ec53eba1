/*
 * Success action for a replace made over the limit without removing; it runs the same steps as the
 * keep-order variant, including resetting CacheOrder.askedToKeepOrder.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.order.CacheOrder

internal class ClearOrderAndDismissAction constructor(
        private val fragment: FoodDetailDialogFragment): Function0<Unit> {

    override fun invoke() {

        CacheOrder.askedToKeepOrder = false

        fragment.isReady = true
        val onAddCallback = fragment.onAddCallback
        if(onAddCallback != null) {
            onAddCallback()
        }

        fragment.removeAlertDialogBuilder()
    }
}

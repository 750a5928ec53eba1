/*
 * Success action for a plain add: resets the shared CacheOrder.askedToKeepOrder flag, sets
 * isReady, runs onAddCallback if one is set, then calls removeAlertDialogBuilder.
 */
package com.zendero.consumer.app.ui.dialog

import com.zendero.consumer.app.order.CacheOrder

internal class ClearKeepOrderAndDismissAction constructor(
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

/*
 * Success action for the isNew add on the removing path; it runs the same sequence as the replace
 * variant and does not change CacheOrder.
 */
package com.zendero.consumer.app.ui.dialog

internal class DismissAfterUpdateAction
constructor(private val fragment: FoodDetailDialogFragment): Function0<Unit> {

    override fun invoke() {
        fragment.isReady = true
        val onAddCallback = fragment.onAddCallback
        if(onAddCallback != null) {
            onAddCallback()
        }

        fragment.removeAlertDialogBuilder()
    }
}

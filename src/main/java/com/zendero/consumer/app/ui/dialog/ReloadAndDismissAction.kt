/*
 * Success action that sets isReady, runs onAddCallback when it is non-null, then calls
 * removeAlertDialogBuilder, with no other step.
 */
package com.zendero.consumer.app.ui.dialog

internal class ReloadAndDismissAction constructor(
        private val fragment: FoodDetailDialogFragment): Function0<Unit> {

    override fun invoke() {
        fragment.isReady = true
        val onAddCallback = fragment.onAddCallback
        if(onAddCallback != null) {
            onAddCallback()
        }

        fragment.removeAlertDialogBuilder()
    }
}

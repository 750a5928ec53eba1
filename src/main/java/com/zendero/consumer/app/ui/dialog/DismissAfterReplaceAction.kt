/*
 * Success action for the replace on the removing path: sets isReady, runs onAddCallback if
 * non-null, then calls removeAlertDialogBuilder, leaving CacheOrder untouched.
 */
package com.zendero.consumer.app.ui.dialog

internal class DismissAfterReplaceAction constructor(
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

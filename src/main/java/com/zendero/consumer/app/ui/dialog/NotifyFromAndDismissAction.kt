/*
 * Success action for the GoTo removing path: sets isReady, passes the fragment's from value to
 * onOptionTextCallback if set, then calls removeAlertDialogBuilder.
 */
package com.zendero.consumer.app.ui.dialog

internal class NotifyFromAndDismissAction constructor(
        private val fragment: FoodDetailDialogFragment): Function0<Unit> {

    override fun invoke() {
        fragment.isReady = true
        val onOptionTextCallback = fragment.onOptionTextCallback
        if(onOptionTextCallback != null) {
            val fromBefore = fragment.from
            onOptionTextCallback(fromBefore)
        }

        fragment.removeAlertDialogBuilder()
    }
}

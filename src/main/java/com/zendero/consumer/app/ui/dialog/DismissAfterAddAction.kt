/*
 * Success action for the add sent while removing from RestaurantDetail or PlaceOrder: sets
 * isReady, runs onAddCallback when present, then calls removeAlertDialogBuilder.
 */
package com.zendero.consumer.app.ui.dialog

internal class DismissAfterAddAction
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

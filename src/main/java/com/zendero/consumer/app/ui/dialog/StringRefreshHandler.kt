/*
 * Takes a non-null string, discards it, and shows the fragment's error alert on each call.
 */
package com.zendero.consumer.app.ui.dialog

class StringRefreshHandler(
    private val fragment: FoodDetailDialogFragment,
) : (String) -> Unit {
    override operator fun invoke(string: String) {
        fragment.showErrorAlert()
    }
}

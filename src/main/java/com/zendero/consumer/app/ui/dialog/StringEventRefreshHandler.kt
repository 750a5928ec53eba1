/*
 * Ignores the message, which may be null, and shows the fragment's error alert on every call.
 */
package com.zendero.consumer.app.ui.dialog

class StringEventRefreshHandler(
    private val fragment: FoodDetailDialogFragment,
) : (String?) -> Unit {
    override operator fun invoke(message: String?) {
        fragment.showErrorAlert()
    }
}

/*
 * Forwards each error to ErrorHandler.handleDialogError together with the dialog fragment it
 * belongs to.
 */
package com.zendero.consumer.app.ui.dialog

import app.util.ErrorHandler

internal class DialogErrorHandler(private val fragment: FoodDetailDialogFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = ErrorHandler.handleDialogError(fragment, error)
}

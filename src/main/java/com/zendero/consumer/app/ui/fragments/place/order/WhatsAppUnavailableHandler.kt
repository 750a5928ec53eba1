/*
 * Shows a dialog offering a phone call in place of WhatsApp. It is built on the order screen's
 * progressDialog, and its primary button hands off to CallUsAction.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R

class WhatsAppUnavailableHandler(private val order: BasePlaceOrder) {
    operator fun invoke(it: String) {
        // Reuses the order's progressDialog builder, so any earlier title, texts or click handler
        // set on it are overwritten by this chain. Touches outside the dialog do not dismiss it.
        order.progressDialog
            .setDialogTitle("WhatsApp?")
            .setMessage("WhatsApp is not there.\nWould you like to call us instead?")
            .setPrimaryTextColor(ContextCompat.getColor(order.requireContext(), R.color.dialog_text_color_blue))
            .setPrimaryText("Call us")
            .makeTextBold()
            .setSecondaryText(order.getString(R.string.dialog_another_time_button))
            .setCancelableOnTouchOutside(false)
            .setOnPrimaryClick { CallUsAction(order)() }
            .show()
    }
}

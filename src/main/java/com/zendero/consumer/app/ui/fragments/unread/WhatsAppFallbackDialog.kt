package com.zendero.consumer.app.ui.fragments.unread

import com.zendero.consumer.app.R

internal class WhatsAppFallbackDialog(
    private val fragment: OrderDetailFragment2
) : (String) -> Unit {
    /**
     * The text argument is ignored; only the primary button dials a phone.
     */
    override fun invoke(text: String) {
        fragment.dialogBuilder
            .setDialogTitle("WhatsApp?")
            .setMessage("WhatsApp is not there.\nWould you like to call us instead?")
            .setPrimaryText("Call us")
            .makeTextBold()
            .setSecondaryText(fragment.getString(R.string.dialog_another_time_button))
            .setOnPrimaryClick(DialDefaultPhone(fragment))
            .show()
    }
}

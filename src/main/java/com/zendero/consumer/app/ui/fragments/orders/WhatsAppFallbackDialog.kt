/*
 * Answers a string callback by showing a confirm dialog that offers a phone call in place of
 * WhatsApp.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.R
import app.util.PhoneIntents

internal class WhatsAppFallbackDialog(
    private val fragment: OrderDetailFragment
) : (String) -> Unit {
    override fun invoke(p1: String) {
        fragment.confirmDialog.setDialogTitle("WhatsApp?").setMessage(
            "WhatsApp is not there.\nWould you like to call us instead?"
        ).setPrimaryText("Call us").makeTextBold().setSecondaryText(
            fragment.getString(R.string.dialog_another_time_button)
        )
            .setOnPrimaryClick {
                // Only the primary button gets a handler here; the secondary button has no click
                // action set.
                PhoneIntents.dialPhone(fragment.requireActivity())
            }.show()
    }
}

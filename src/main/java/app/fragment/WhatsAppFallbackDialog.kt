/*
 * Builds and shows a two-button dialog through the fragment's popupHelper that offers a phone call
 * in place of WhatsApp.
 */
package app.fragment

import androidx.core.content.ContextCompat
import app.util.PhoneIntents
import com.zendero.consumer.app.R

/**
 * Offers a phone call instead when WhatsApp is not available.
 */
internal class WhatsAppFallbackDialog(
    private val fragment: RestaurantDetailFragment2,
) : (String) -> Unit {
    /**
     * The String argument is ignored; each call rebuilds the dialog with the same title, message,
     * bold call button and blue primary color.
     */
    override fun invoke(it: String) {
        fragment.popupHelper
            .setDialogTitle("WhatsApp?")
            .setMessage("WhatsApp is not there.\nWould you like to call us instead?")
            .setPrimaryText("Call us")
            .makeTextBold()
            .setSecondaryText(fragment.getString(R.string.dialog_another_time_button))
            .setPrimaryTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dialog_text_color_blue))
            .setOnPrimaryClick {
                // requireActivity throws IllegalStateException if the fragment is detached by the
                // time the button is pressed.
                PhoneIntents.dialPhone(fragment.requireActivity())
            }
            .show()
    }
}

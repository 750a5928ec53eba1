/*
 * Decides how to leave the profile form from a CompleteProfileState. When showNext is true it
 * shows a dialog warning that entered information will not be saved, with a red continue button
 * and a maybe later button. When showNext is false it calls onBackPressed at once.
 */
package com.zendero.consumer.app.ui.fragments.me

import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R

internal class DiscardDialogHandler(private val fragment: CompleteProfileFragment) :
    (CompleteProfileState) -> Unit {
    override fun invoke(p1: CompleteProfileState) {
        if (p1.showNext) {
            fragment.alertBuilder
                .setDialogTitle("Profile information")
                .setMessage("Entered information will not be saved.\nWould you like to continue?")
                .setPrimaryText(fragment.getString(R.string.dialog_continue_button))
                .setSecondaryText(fragment.getString(R.string.dialog_maybe_later_button))
                .setPrimaryTextColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.dialog_text_color_red)
                )
                .setOnPrimaryClick {
                    // Only the primary button navigates back; no handler is set here for the
                    // secondary button.
                    fragment.requireActivity().onBackPressed()
                }
                .show()
        } else {
            fragment.requireActivity().onBackPressed()
        }
    }
}

/*
 * On each sent passcode, schedules the dialog's passcode to be cleared after a delay.
 */
package com.zendero.consumer.app.ui.fragments.dialog

internal class PasscodeSentHandler(
    private val fragment: PasscodeDialogFragment
) : (String) -> Unit {
    override fun invoke(passcode: String) {
        PasscodeDialogFragment.clearPasscodeAfterDelayOf(fragment)
    }
}

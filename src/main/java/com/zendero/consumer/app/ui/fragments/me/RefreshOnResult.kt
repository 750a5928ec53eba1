/*
 * Result callback that ignores its string and shows the reward dialog when the invited dialog is
 * added and visible, otherwise an error dialog.
 */
package com.zendero.consumer.app.ui.fragments.me

internal class RefreshOnResult(private val fragment: ReferralProgramFragment) : (String) -> Unit {
  override fun invoke(result: String) {
    if (invitedDialogOf(fragment).isAdded && invitedDialogOf(fragment).isVisible) {
      invitedDialogOf(fragment).showRewardDialog()
    } else {
      fragment.showSomethingWrongDialog()
    }
  }
}

package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.SettingState

/**
 * Invokes the next or the cancel listener depending on whether DinnCash was clicked in the [SettingState]
 */
private class DinnCashClickHandler(private val verifyEmailDialog: VerifyEmailDialogFragment) {

  fun handleSettingState(state: SettingState) = state.isClickedDinnCash.run {
    // Exactly one branch runs, and a null listener there means nothing happens.
    if (this) {
      verifyEmailDialog.nextListener?.invoke()
    } else {
      verifyEmailDialog.cancelListener?.invoke()
    }
  }
}

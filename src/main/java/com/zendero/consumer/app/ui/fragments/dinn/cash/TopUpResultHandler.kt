/*
 * Turns a top-up status into a dialog. A BalanceLimitExceeded error code gets the balance-limit
 * dialog, whose confirm stops the api button event; any other status gets the SomethingWrong
 * result. The attempt argument is not read.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.Status
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment
import app.util.ErrorCode

internal class TopUpResultHandler(
  val fragment: DinnCashFragment
) : Function2<Status, Attempt?, Unit> {
  override fun invoke(status: Status, attempt: Attempt?) {
    if (status.errorCode == ErrorCode.BalanceLimitExceeded.code) {
      paymentHelperOf(fragment)
        .setDialogTitle(fragment.getString(R.string.topup_balance_cant_exceed_title))
        .setBody(fragment.getString(R.string.topup_balance_limit_text))
        .setMessage("Okay")
        .setConfirmListener(TopUpErrorDismissAction(fragment)).show()
    } else {
      // Every other error code, whatever its value, ends up here.
      showResultDialogOf(
        fragment,
        DinnResultDialogFragment.Companion.Type.SomethingWrong
      )
    }
  }
}

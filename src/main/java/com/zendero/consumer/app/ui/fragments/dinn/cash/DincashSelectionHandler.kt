/*
 * Once profile info and dincash options have both loaded, checks a chosen Dincash top-up against a
 * 150 ceiling. Above the ceiling it shows a balance-limit dialog, whose confirm ends the api
 * button event. Otherwise it turns on loading and calls getBtClientToken on the payment view
 * model.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState

internal class DincashSelectionHandler(
  private val fragment: DinnCashFragment,
  private val amount: Double
) : Function2<ProfileState, PaymentState, Unit> {

  inner class CashLimitDismissAction : Function0<Unit> {
    override fun invoke() {
      fragment.apiButtonViewModel.stopEvent()
    }
  }

  override fun invoke(profile: ProfileState, payment: PaymentState) {
    if (profile.profileInfo is Success<*> && payment.dincashOptions is Success<*>) {
      val dincashOptions = payment.dincashOptions()!!
      // findLast takes the last option whose id matches the selection; with no match, the amount
      // of otherDincash is used instead.
      val dincash = dincashOptions
        .dincash.findLast {
          it.id == fragment.optionsController.selected
        }
      val total = dincash?.amount
        ?: fragment.optionsController.otherDincash.amount

      // Only totals above 150.0 are blocked: 100.0 plus 50.0 proceeds, while 100.0 plus 50.5 shows
      // the dialog.
      if (((amount + total) > 150.0)) {
        fragment.paymentHelper
          .setDialogTitle(fragment.getString(R.string.topup_balance_cant_exceed_title))
          .setBody(fragment.getString(R.string.topup_balance_limit_text))
          .setMessage("Okay")
          .setConfirmListener(CashLimitDismissAction()).show()
        return
      }
      fragment.setLoadingVisible(true)
      fragment.paymentViewModel.getBtClientToken()
    }
  }
}

/*
 * Shows the SomethingWrong result dialog for any top-up error; errorMessage, null or not, is never
 * read.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment

internal class TopUpErrorHandler(
  val fragment: DinnCashFragment
) : Function1<String?, Unit> {
  override fun invoke(errorMessage: String?) {
    fragment.showResultDialog(
      DinnResultDialogFragment.Companion.Type.SomethingWrong
    )
  }
}

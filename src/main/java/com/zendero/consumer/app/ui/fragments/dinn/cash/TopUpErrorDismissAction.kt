/*
 * Dialog confirm action that calls stopEvent on the fragment's api button view model.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

internal class TopUpErrorDismissAction(
  private val fragment: DinnCashFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.apiButtonViewModel.stopEvent()
  }
}

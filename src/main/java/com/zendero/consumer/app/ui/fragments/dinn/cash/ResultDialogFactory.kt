/*
 * Factory object that returns a new DinnResultDialogFragment on each invoke.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment

internal object ResultDialogFactory : Function0<DinnResultDialogFragment> {
  override fun invoke(): DinnResultDialogFragment =
    DinnResultDialogFragment()
}

/*
 * Factory that builds a new OptionSelectDialogFragment each time it is invoked.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.ui.fragments.dialog.OptionSelectDialogFragment

object DialogFactory : Function0<OptionSelectDialogFragment> {
    override fun invoke(): OptionSelectDialogFragment {
        return OptionSelectDialogFragment()
    }
}

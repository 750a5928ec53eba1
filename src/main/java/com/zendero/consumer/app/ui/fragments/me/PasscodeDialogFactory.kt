/*
 * Factory that returns a new PasscodeDialogFragment each time it is invoked.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.ui.fragments.dialog.PasscodeDialogFragment

object PasscodeDialogFactory : Function0<PasscodeDialogFragment> {
    override fun invoke(): PasscodeDialogFragment {
        return PasscodeDialogFragment()
    }
}

/*
 * Factory that returns a new UpdatePhoneDialogFragment each time it is invoked.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.phonechange.UpdatePhoneDialogFragment

object UpdatePhoneDialogFactory : Function0<UpdatePhoneDialogFragment> {
    override fun invoke(): UpdatePhoneDialogFragment {
        return UpdatePhoneDialogFragment()
    }
}

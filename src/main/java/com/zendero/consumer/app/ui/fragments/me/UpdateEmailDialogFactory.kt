/*
 * Factory that returns a new UpdateEmailDialogFragment each time it is invoked.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.emailchange.UpdateEmailDialogFragment

object UpdateEmailDialogFactory : Function0<UpdateEmailDialogFragment> {
    override fun invoke(): UpdateEmailDialogFragment {
        return UpdateEmailDialogFragment()
    }
}

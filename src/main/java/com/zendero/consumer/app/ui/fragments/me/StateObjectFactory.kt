/*
 * Returns a new ProfileCompletionDialog on each call and caches no instance.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.ui.dialog.ProfileCompletionDialog

object StateObjectFactory : () -> ProfileCompletionDialog {
    override fun invoke(): ProfileCompletionDialog {
        return ProfileCompletionDialog()
    }
}

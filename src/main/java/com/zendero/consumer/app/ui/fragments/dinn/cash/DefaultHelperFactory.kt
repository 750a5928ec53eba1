/*
 * Returns a new ProfileCompletionDialog on each call and keeps no instance.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import app.ui.dialog.ProfileCompletionDialog

object DefaultHelperFactory : () -> ProfileCompletionDialog {
    override operator fun invoke(): ProfileCompletionDialog = ProfileCompletionDialog()
}

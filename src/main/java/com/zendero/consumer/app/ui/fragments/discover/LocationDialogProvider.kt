/*
 * Supplies a new WorkingOnItDialogFragment on each call; no instance is cached or reused.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.ui.fragments.dialog.WorkingOnItDialogFragment

internal object LocationDialogProvider : Function0<WorkingOnItDialogFragment> {
    override operator fun invoke() = WorkingOnItDialogFragment()
}

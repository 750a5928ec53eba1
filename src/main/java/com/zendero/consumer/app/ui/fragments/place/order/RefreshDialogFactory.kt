package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.fragments.dialog.RefreshDialogFragment

object RefreshDialogFactory {
    /**
     * Every call builds a new dialog fragment; nothing is reused.
     */
    operator fun invoke() = RefreshDialogFragment()
}

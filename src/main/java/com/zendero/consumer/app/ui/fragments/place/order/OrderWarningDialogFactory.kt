package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.fragments.dialog.L0OrderWarningDialogFragment

/**
 * Singleton factory that returns a fresh L0OrderWarningDialogFragment on every call.
 */
internal object OrderWarningDialogFactory : () -> L0OrderWarningDialogFragment {
    override fun invoke(): L0OrderWarningDialogFragment {
        return L0OrderWarningDialogFragment()
    }
}

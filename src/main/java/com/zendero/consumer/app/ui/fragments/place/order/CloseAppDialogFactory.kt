package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.fragments.dialog.CloseAppDialogFragment

/**
 * Singleton factory returning a new CloseAppDialogFragment on each call.
 */
internal object CloseAppDialogFactory : () -> CloseAppDialogFragment {
    override fun invoke(): CloseAppDialogFragment {
        return CloseAppDialogFragment()
    }
}

/*
 * Creates a fresh sold-out warning dialog fragment on every call, so no instance is shared between
 * callers.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.fragments.discover.SoldOutWarningDialogFragment

internal object SoldOutWarningDialogFactory : () -> SoldOutWarningDialogFragment {

    override fun invoke(): SoldOutWarningDialogFragment {
        return SoldOutWarningDialogFragment()
    }
}

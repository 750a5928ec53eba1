/*
 * Builds a fresh OrderStatusDialogFragment on every call, so no dialog instance is shared.
 */
package com.zendero.consumer.app.ui.activities

import com.zendero.consumer.app.ui.fragments.dialog.OrderStatusDialogFragment

internal object OrderStatusDialogFactory : () -> OrderStatusDialogFragment {
    override fun invoke(): OrderStatusDialogFragment {
        return OrderStatusDialogFragment()
    }
}

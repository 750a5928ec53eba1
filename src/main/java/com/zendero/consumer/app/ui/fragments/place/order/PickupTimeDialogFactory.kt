package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.fragments.discover.PickupTimeDialogFragment

/**
 * Singleton factory returning a new PickupTimeDialogFragment on each call.
 */
internal object PickupTimeDialogFactory : () -> PickupTimeDialogFragment {
    override fun invoke(): PickupTimeDialogFragment {
        return PickupTimeDialogFragment()
    }
}

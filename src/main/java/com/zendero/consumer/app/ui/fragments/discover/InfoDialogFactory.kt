/*
 * Creates a new FavoriteFoodDialogFragment on each call, so callers always get an unshown
 * instance.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.ui.fragments.dialog.FavoriteFoodDialogFragment

private object InfoDialogFactory : () -> FavoriteFoodDialogFragment {
    override fun invoke(): FavoriteFoodDialogFragment {
        return FavoriteFoodDialogFragment()
    }
}

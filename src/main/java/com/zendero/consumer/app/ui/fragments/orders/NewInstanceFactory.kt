/*
 * Factory object that returns a new MenuBottomSheetFragment on every invoke and never reuses one.
 */
package com.zendero.consumer.app.ui.fragments.orders

import menu.MenuBottomSheetFragment

internal object NewInstanceFactory : () -> MenuBottomSheetFragment {
    override fun invoke(): MenuBottomSheetFragment {
        return MenuBottomSheetFragment()
    }
}

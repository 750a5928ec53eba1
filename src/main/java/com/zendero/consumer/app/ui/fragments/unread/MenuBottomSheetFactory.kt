package com.zendero.consumer.app.ui.fragments.unread

import menu.MenuBottomSheetFragment

internal object MenuBottomSheetFactory : () -> MenuBottomSheetFragment {
    /**
     * Returns a fresh bottom sheet on every call, never a shared one.
     */
    override fun invoke(): MenuBottomSheetFragment {
        return MenuBottomSheetFragment()
    }
}

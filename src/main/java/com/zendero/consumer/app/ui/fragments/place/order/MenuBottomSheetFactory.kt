/*
 * Builds a new MenuBottomSheetFragment on every invocation, and no instance is cached.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import menu.MenuBottomSheetFragment

object MenuBottomSheetFactory {
    operator fun invoke() = MenuBottomSheetFragment()
}

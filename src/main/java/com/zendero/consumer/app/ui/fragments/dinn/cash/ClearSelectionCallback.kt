/*
 * An empty id deselects every row, and the rebuild then redraws the list without a highlight.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.ui.fragments.dinn.cash.DinnCashFragment.OptionsController

class ClearSelectionCallback(
    private val controller: OptionsController
) : () -> Unit {
    override fun invoke() {
        controller.selected = ""
        controller.requestModelBuild()
    }
}

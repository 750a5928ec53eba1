/*
 * Handles a tap on a preset amount by moving the selection to the custom "other" row and handing
 * the tapped amount, plus the remaining headroom, to the fragment. It then asks the list to
 * rebuild with the keyboard shown.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import android.view.View
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.DincashOptionsResponse.Dincash
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.ui.fragments.dinn.cash.DinnCashFragment.OptionsController

class AutoKeyboardDincashSelectionCallback(
    private val fragment: DinnCashFragment,
    private val state: PaymentState,
    private val controller: OptionsController
) : (Dincash) -> Unit {
    override fun invoke(selectedDincash: Dincash) {
        // Selection is locked while loading or after a successful top-up
        if (fragment.binding.lpbLoading.visibility == View.VISIBLE || state.topUp is Success) return
        // The other-option row is marked as selected, not the tapped one.
        controller.selected = controller.otherOptionId
        // Headroom is maxValue minus currentValue; for example, 500 − 120 passes 380.
        fragment.updateSelectedAmount(
            selectedDincash,
            controller.maxValue - controller.currentValue
        )
        // Set before the rebuild request so the rebuilt models can read it.
        controller.autoShowKeyboard = true
        controller.requestModelBuild()
    }
}

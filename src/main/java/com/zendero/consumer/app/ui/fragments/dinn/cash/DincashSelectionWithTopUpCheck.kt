/*
 * Selects the preset amount captured at construction, then rebuilds the list and updates the
 * fragment's submit state. Nothing happens while the loader is visible or after a successful
 * top-up.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import android.view.View
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.DincashOptionsResponse.Dincash
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.ui.fragments.dinn.cash.DinnCashFragment.OptionsController

class DincashSelectionWithTopUpCheck(
    private val fragment: DinnCashFragment,
    private val state: PaymentState,
    private val controller: OptionsController,
    private val dincash: Dincash
) : (Dincash) -> Unit {
    override fun invoke(selectedDincash: Dincash) {
        // Selection is locked while loading or after a successful top-up
        if (fragment.binding.lpbLoading.visibility == View.VISIBLE || state.topUp is Success) return
        // The captured dincash is used rather than the argument, so each row needs its own
        // instance.
        controller.selected = dincash.id
        controller.requestModelBuild()
        // Runs after the rebuild request. Headroom is maxValue − currentValue, for example 500 −
        // 120 = 380.
        fragment.updateOtherSubmitEnabled(
            dincash,
            controller.maxValue - controller.currentValue
        )
    }
}

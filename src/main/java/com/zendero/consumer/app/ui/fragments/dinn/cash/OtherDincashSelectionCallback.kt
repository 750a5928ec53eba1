/*
 * Stores the amount chosen for the custom entry on the controller and forwards it to the fragment
 * with the remaining headroom.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.model.DincashOptionsResponse.Dincash
import com.zendero.consumer.app.ui.fragments.dinn.cash.DinnCashFragment.OptionsController

class OtherDincashSelectionCallback(
    private val controller: OptionsController,
    private val fragment: DinnCashFragment
) : (Dincash?) -> Unit {
    override fun invoke(selectedDincash: Dincash?) {
        // A null selection throws NullPointerException here, before the fragment is called.
        controller.otherDincash = selectedDincash!!
        fragment.updateSelectedAmount(selectedDincash, controller.maxValue - controller.currentValue)
    }
}

/*
 * Selection callback that ignores every tapped amount, for rows that should not react.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.data.model.DincashOptionsResponse

object NoOpDincashSelectionCallback : (DincashOptionsResponse.Dincash) -> Unit {
    override fun invoke(selectedDincash: DincashOptionsResponse.Dincash) {
    }
}

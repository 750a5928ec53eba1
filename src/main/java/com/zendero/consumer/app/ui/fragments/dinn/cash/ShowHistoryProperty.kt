/*
 * Reads showHistory from a DinnCashState through index syntax.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.ui.fragments.dinn.points.DinnCashState

object ShowHistoryProperty {
    operator fun get(state: DinnCashState) = state.showHistory
}

/*
 * Reads options from a DinnCashState through index syntax, as OptionsProperty[state].
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import com.zendero.consumer.app.ui.fragments.dinn.points.DinnCashState

object OptionsProperty {
    operator fun get(state: DinnCashState) = state.options
}

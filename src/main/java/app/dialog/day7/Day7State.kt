/*
 * One-time events for showing the day count and for dismissing the dialog; null means none is
 * pending.
 */
package app.dialog.day7

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.state.GlobalState

data class Day7State(
    val showDay7: GlobalState.OneTime<Int>? = null,
    val dismiss: GlobalState.OneTime<Boolean>? = null
) : MvRxState

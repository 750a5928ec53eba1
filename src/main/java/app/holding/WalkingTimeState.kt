/*
 * Wraps a WalkingTime in GlobalState.OneTime, the type walkingTimeText holds.
 */
package app.holding

import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.ui.dialog.holdon.WalkingTime

fun WalkingTime.toOneTime() = GlobalState.OneTime(this)

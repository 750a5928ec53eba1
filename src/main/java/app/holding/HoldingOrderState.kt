/*
 * Holds the MvRx state for an order hold countdown: progress percent, countdown text and a
 * click-ignore flag, plus optional one-time events for outcomes such as success, payment failure,
 * unexpected order, cancellation, sold-out items, menu updates and dismissal.
 */
package app.holding

import app.util.toOneTimeBoolean
import app.util.toOneTimeFloat
import app.util.toOneTimeString
import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.SoldOutOrRunningOut
import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.ui.dialog.holdon.WalkingTime

/**
 * Every field is a GlobalState.OneTime wrapper. The defaults start at 100 percent with text "7"
 * and clicks accepted. A null event field means that event is not pending, and updates produce new
 * copies of this data class.
 */
data class HoldingOrderState(
    val percent: GlobalState.OneTime<Float> = 100F.toOneTimeFloat(),
    val countdownText: GlobalState.OneTime<String> = "7".toOneTimeString(),
    val ignoreClick: GlobalState.OneTime<Boolean> = false.toOneTimeBoolean(),
    val checkOrderProcess: GlobalState.OneTime<Boolean>? = null,
    val walkingTimeText: GlobalState.OneTime<WalkingTime>? = null,
    val onSuccess: GlobalState.OneTime<Boolean>? = null,
    val onPaymentFailed: GlobalState.OneTime<OrderDetail>? = null,
    val onOrderUnexpected: GlobalState.OneTime<String>? = null,
    val onCancelOrder: GlobalState.OneTime<Boolean>? = null,
    val onShowSoldOutOrRunningOut: GlobalState.OneTime<SoldOutOrRunningOut>? = null,
    val onPlaceOrderError: GlobalState.OneTime<OrderDetail>? = null,
    val updateMenus: GlobalState.OneTime<List<Menu>>? = null,
    val onDismiss: GlobalState.OneTime<Boolean>? = null,
    val onCallReadOrderApi: GlobalState.OneTime<OrderDetail>? = null
) : MvRxState

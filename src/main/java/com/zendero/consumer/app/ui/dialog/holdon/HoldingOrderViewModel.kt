/*
 * MvRx view model for a holding-order dialog that turns a tick stream into countdown progress and
 * text and turns order details into one-shot state events. Each method copies the state with a
 * value wrapped by a toOneTime helper for the view to consume. startCountdown must be called to
 * begin ticking, and its subscription is handed to bindView with this view model. reset returns
 * the countdown to its starting values and nulls the other events. The factory gets the TickSource
 * from Koin through the activity.
 */
package com.zendero.consumer.app.ui.dialog.holdon

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.convertNewMenu
import com.zendero.consumer.app.data.model.convertToSelectedMenu
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.order.CacheMenu
import app.holding.HoldingOrderState
import app.holding.TickSource
import app.holding.toOneTime
import org.koin.android.ext.android.inject
import app.util.SoldOutAnalyzer
import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeBoolean
import app.util.toOneTimeFloat
import app.util.toOneTimeList
import app.util.toOneTimeOrderDetail
import app.util.toOneTimeSoldOut
import app.util.toOneTimeString

class HoldingOrderViewModel(initialState: HoldingOrderState, private val repo: TickSource) :
    BaseViewModel<HoldingOrderState>(initialState) {

    private fun showFailed(orderDetail: OrderDetail) {
        setState {
            copy(onPaymentFailed = orderDetail.toOneTimeOrderDetail())
        }
    }

    private fun showAborted(orderDetail: OrderDetail) {
        setState {
            copy(onPlaceOrderError = orderDetail.toOneTimeOrderDetail())
        }
    }

    /**
     * Converts each order menu into a Menu and checks it against the selected cache menus with
     * SoldOutAnalyzer, then sets the sold-out result and the menu list together in one state copy.
     */
    private fun showMenus(menus: List<OrderDetail.Menu>, selectedMenus: List<CacheMenu>) {
        var newMenus: MutableList<Menu> = mutableListOf()
        menus.map { menu ->
            newMenus.add(menu.convertNewMenu())
        }
        setState {
            copy(
                onShowSoldOutOrRunningOut = SoldOutAnalyzer.analyze(newMenus, selectedMenus).toOneTimeSoldOut(),
                updateMenus = newMenus.toOneTimeList()
            )
        }

    }

    private fun showClosed() {
        setState {
            copy(onSuccess = true.toOneTimeBoolean())
        }
    }

    /**
     * distinct drops repeated tick values, so equal ticks cause no extra state updates; completion
     * of the stream sets the final "0" text and the check-order event.
     */
    fun startCountdown(id: Int) {
        repo
            .ticks(id)
            .ioToMainThread()
            .distinct()
            .doOnNext {
                // From tick 630 on, ignoreClick is set again on every tick.
                if (it >= 630) {
                    setState {
                        copy(ignoreClick = true.toOneTimeBoolean())
                    }
                }
                // Integer division: tick 70 gives progress 90 and time 7; tick 630 gives progress
                // 10 and time 1; tick 700 gives progress 0 and time 1.
                val progress = (700 - it) / 7
                val time = (700 - it) / 100 + 1
                setState {
                    copy(percent = progress.toFloat().toOneTimeFloat(), countdownText = time.toString().toOneTimeString())
                }
            }
            .doOnComplete {
                setState {
                    copy(
                        countdownText = "0".toOneTimeString(),
                        checkOrderProcess = true.toOneTimeBoolean()
                    )
                }
            }
            .subscribe()
            .bindView(this)
    }

    fun handleOrderDetail(orderDetail: OrderDetail) {
        // Branches are tried in order: aborted, then sold out, then isFailed equal to 1, then
        // isFailed null; an isFailed value other than 1 leaves the state unchanged.
        if (orderDetail.orderStatus == OrderStatus.Aborted.value) {
            showAborted(orderDetail)
        } else if (orderDetail.orderStatus == OrderStatus.Soldout.value) {
            // The read-order event is set before the menus are shown, and the same order menus
            // also serve as the previous selection for the sold-out check.
            setState {
                copy(onCallReadOrderApi = orderDetail.toOneTimeOrderDetail())
            }
            var menus = orderDetail.menus
            var pastMenus: MutableList<CacheMenu> = mutableListOf()
            orderDetail.menus.map { menu ->
                pastMenus.add(menu.convertToSelectedMenu())
            }
            showMenus(menus, pastMenus)
        } else if (orderDetail.isFailed != null && orderDetail.isFailed == 1) {
            showFailed(orderDetail)
        } else if (orderDetail.isFailed == null && orderDetail.orderStatus != OrderStatus.Soldout.value) {
            showClosed()
        }
    }

    fun reset() {
        // Restarts the countdown and clears every other one-time event except the menu update
        setState {
            copy(
                percent = 100f.toOneTimeFloat(), countdownText = "7".toOneTimeString(), ignoreClick = false.toOneTimeBoolean(),
                checkOrderProcess = null, walkingTimeText = null, onSuccess = null, onPaymentFailed = null,
                onOrderUnexpected = null, onCancelOrder = null, onShowSoldOutOrRunningOut = null, onPlaceOrderError = null, onDismiss = null,
                onCallReadOrderApi = null
            )
        }
    }

    /**
     * Checks run in order, so "less than 1 min walk" becomes "less than 1 mins", "5 min walk"
     * becomes "5 mins" and "approx 3 min" becomes "approx 3 mins"; text containing "km" is kept as
     * a distance, and anything else maps to NONE.
     */
    fun setWalkTime(walkTime: String) {
        setState {
            copy(
                walkingTimeText = when {
                    walkTime.contains("less than") -> WalkingTime.WALK(walkTime.replace("min walk", "mins"))
                    walkTime.contains("min walk") -> WalkingTime.WALK(walkTime.replace("min walk", "mins"))
                    walkTime.contains("approx") -> WalkingTime.WALK(walkTime.replace("min", "mins"))
                    walkTime.contains("km") -> WalkingTime.DISTANCE(walkTime)
                    else -> WalkingTime.NONE
                }.toOneTime()
            )
        }
    }

    fun markAcknowledged() {
        setState {
            copy(onCancelOrder = true.toOneTimeBoolean())
        }
    }

    fun markDone() {
        setState {
            copy(onDismiss = true.toOneTimeBoolean())
        }
    }

    fun setOrderId(orderId: String) {
        setState {
            copy(onOrderUnexpected = orderId.toOneTimeString())
        }
    }

    companion object : MvRxViewModelFactory<HoldingOrderViewModel, HoldingOrderState> {
        /**
         * The TickSource is a lazy Koin delegate on the activity, resolved when it is passed to
         * the constructor.
         */
        override fun create(viewModelContext: ViewModelContext, state: HoldingOrderState): HoldingOrderViewModel {
            val activity = viewModelContext.activity

            val repo: TickSource by activity.inject()

            return HoldingOrderViewModel(state, repo)
        }
    }
}

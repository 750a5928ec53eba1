/*
 * Decides which prompt the activity shows from one combined result of unread orders, user level
 * and settings, then saves the badge counts, pushes their sum as the app badge and clears the
 * activity's location subscriptions. The ready-order prompt is shown whenever such orders exist.
 * The unread-order dialog needs unread orders and no ready ones. The level prompt needs neither
 * kind of order. Passing onlyFocusMotherOfPrompt as true suppresses the unread-order dialog and
 * the level prompt, but not the ready-order prompt.
 */
package com.zendero.consumer.app.ui.activities

import com.zendero.consumer.app.core.services.PushNotificationsService
import com.zendero.consumer.app.data.repositories.OrderStatus
import com.zendero.consumer.app.ui.activities.BaseActivity.CombineDataStep2

internal class BadgeRefreshHandler(
    private val activity: BaseActivity,
    private val onlyFocusMotherOfPrompt: Boolean,
) : (CombineDataStep2) -> Unit {
    override fun invoke(data: CombineDataStep2) {
        // Orders with either of the two statuses are dropped here, so they never count as unread.
        val unreadOrders = data.unreadOrder.data?.filterNot {
            it.orderStatus == OrderStatus.ExtensionAutoRequested.value ||
                it.orderStatus == OrderStatus.Ready.value
        }
        // && binds tighter than ||, so this keeps every ExtensionAutoRequested order plus Ready
        // orders whose cwopcStatus is "request_sent". A Ready order with any other cwopcStatus
        // lands in neither list.
        val readyOrder = data.unreadOrder.data?.filter {
            (
                it.orderStatus == OrderStatus.ExtensionAutoRequested.value ||
                    it.orderStatus == OrderStatus.Ready.value &&
                    it.cwopcStatus == "request_sent"
                )
        }
        // True only when the setting for level 0, 1 or 2 exists with value "false"; any other
        // level or a missing setting gives false. For levels 0 to 2, a null settings list throws
        // through !!.
        val lastLevelConfig = when (data.level.value) {
            0 ->
                data.settings.data!!.find {
                    it.setting.name == "favorites_level_zero"
                }?.value == "false"

            1 ->
                data.settings.data!!.find {
                    it.setting.name == "favorites_level_one"
                }?.value == "false"

            2 ->
                data.settings.data!!.find {
                    it.setting.name == "favorites_level_two"
                }?.value == "false"

            else -> false
        }
        if (!readyOrder.isNullOrEmpty()) {
            activity.showMotherOfAll()
        }

        if (!unreadOrders.isNullOrEmpty() && readyOrder.isNullOrEmpty() && !onlyFocusMotherOfPrompt) {
            activity.showUnreadOrderDialog()
        }

        if (unreadOrders.isNullOrEmpty() && readyOrder.isNullOrEmpty() && lastLevelConfig && !onlyFocusMotherOfPrompt) {
            activity.showLevelPrompt(data.userName, data.level.value, data.dayLeft)
        }

        // Nothing is saved or pushed when badges is null.
        data.unreadOrder.badges?.let {
            activity.getBadgesFor().saveBadges(it)

            // The badge is the sum of five counters sent as text: 2 ready, 1 complete and 0 others
            // gives "3".
            PushNotificationsService.updateBadge(
                activity.baseContext,
                mapOf(
                    "badge" to (
                        it.ordersReady +
                            it.ordersComplete +
                            it.ordersIncomplete +
                            it.ordersAborted + it.ordersExtension
                        ).toString(),
                ),
            )
        }

        // The refresh event and clearing run even when badges is null.
        activity.handleEvent(BaseActivity.ActivityEvent.REFRESH_BADGES)
        activity.locationDisposables.clear()
    }
}

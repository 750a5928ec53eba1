package com.zendero.consumer.app.ui.activities

import com.zendero.consumer.app.data.model.IgnoreThrowable
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.SettingsResponse
import com.zendero.consumer.app.data.model.UnreadOrderResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction


internal class FetchCombinedOrderData(private val activity: BaseActivity) : (BaseActivity.CombineDataStep1) -> ObservableSource<*> {
    /**
     * Carries level, userName and dayLeft forward; the location from step 1 is not part of step 2.
     */
    private fun combineOrderData(
        combineDataStep1: BaseActivity.CombineDataStep1,
        unreadOrder: UnreadOrderResponse,
        settings: SettingsResponse
    ): BaseActivity.CombineDataStep2 =
        BaseActivity.CombineDataStep2(
            unreadOrder, settings, combineDataStep1.level,
            combineDataStep1.userName, combineDataStep1.dayLeft
        )

    override fun invoke(combineDataStep1: BaseActivity.CombineDataStep1): ObservableSource<*> {
        // The when covers every Level. NoLogin throws IgnoreThrowable carrying that level, so no
        // orders or settings are fetched for it.
        return when (combineDataStep1.level) {
            is Level.NoLogin -> {
                throw IgnoreThrowable(Level.NoLogin)
            }
            is Level.NotFinishProfile,
            Level.NotFinishFirstOrder,
            Level.FinishProfileAndFirstOrder -> {
                // Unread orders are queried at step 1's latitude and longitude. Both requests must
                // emit before a CombineDataStep2 is built, and either failing fails the result.
                Observable.zip(
                    BaseActivity.getOrderFor(activity)
                        .getUnreadOrders(combineDataStep1.location.latitude, combineDataStep1.location.longitude),
                    BaseActivity.getSettingFor(activity).getPageSetting(),
                    BiFunction { unreadOrder: UnreadOrderResponse, settings: SettingsResponse ->
                        combineOrderData(combineDataStep1, unreadOrder, settings)
                    }
                )
            }
        }
    }
}

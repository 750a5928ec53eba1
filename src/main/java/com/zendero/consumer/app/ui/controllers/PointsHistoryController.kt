/*
 * Turns a list of monthly point summaries into a flat Epoxy list. Each month gets a summary row,
 * then each of its days gets a date header followed by that day's point entries. Every month
 * except the first is preceded by a separator row. Taps on entries go to two optional callbacks,
 * which are read at tap time.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.PointHistory
import com.zendero.consumer.app.ui.viewholder.PointHistoryDateModel
import com.zendero.consumer.app.ui.viewholder.PointHistoryItemModel
import com.zendero.consumer.app.ui.viewholder.PointHistoryMonthModel2
import com.zendero.consumer.app.ui.viewholder.PointHistoryMonthTopHolder_

class PointsHistoryController : Typed2EpoxyController<List<PointHistory.MonthlyPointEntire>, Boolean>() {

    /**
     * Receives the order id of a tapped entry; while null, order taps do nothing.
     */
    private var onShowOrderClickListener: ((orderId:String) -> Unit)? = null
    private var onReferralRewardListener: (() -> Unit)? = null

    fun setOnReferralRewardListener(listener: () -> Unit) {
        onReferralRewardListener = listener
    }

    fun setOnShowOrderListener(listener: (String) -> Unit) {
        onShowOrderClickListener = listener
    }

    override fun buildModels(pointHistorys: List<PointHistory.MonthlyPointEntire>, loadMore: Boolean) {

        pointHistorys.forEachIndexed { index, pointHistorys ->

            if (index > 0) {
                PointHistoryMonthTopHolder_()
                    .id("${pointHistorys.label}TOP")
                    .addTo(this)
            }
            PointHistoryMonthModel2()
                .id(pointHistorys.label).label(pointHistorys.label)
                .width(pointHistorys.redeemed).height(pointHistorys.rewarded)
                .addTo(this)

            pointHistorys.dailyPointEntries.forEachIndexed { index2, days ->

                PointHistoryDateModel()
                    .id(days.date + index2)
                    .setText2(days.date)
                    .addTo(this)

                // Entry ids join createdAt and id, so each entry keeps a stable identity across
                // rebuilds.
                days.pointEntries.forEachIndexed { index3, it ->
                    PointHistoryItemModel()
                        .id("${it.createdAt}${it.id}")
                        .point(it)
                        .completeProfile(index3 < days.pointEntries.size - 1)
                        .onPointClick { orderId ->
                            onShowOrderClickListener?.invoke(orderId as String)
                        }
                        .onCompleteClick {
                            onReferralRewardListener?.invoke()
                        }
                        .addTo(this)
                }
            }
        }
    }
}

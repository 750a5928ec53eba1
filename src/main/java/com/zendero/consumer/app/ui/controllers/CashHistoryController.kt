/*
 * Renders cash history grouped by month: a header row with each month's label and total, followed
 * by one row per entry. The entry row's model is chosen by the history's type string. For any type
 * other than "redeem", "topup" or "reward", no entry rows are added, so the month shows only its
 * header. Each entry row gets a flag that is true for every entry except the last in its month.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.data.model.CashHistory
import com.zendero.consumer.app.ui.viewholder.CashHistoryMonthModel
import com.zendero.consumer.app.ui.viewholder.CashHistoryRedeemItemHolder
import com.zendero.consumer.app.ui.viewholder.CashHistoryRewardItemModel
import com.zendero.consumer.app.ui.viewholder.CashHistoryTopupModel

class CashHistoryController : TypedEpoxyController<CashHistory>() {

    override fun buildModels(cashHistory: CashHistory) {
        cashHistory.monthlyCashEntries.forEach { monthlyCashEntry ->
            CashHistoryMonthModel().apply {
                // The id joins label and total, so two months with the same label and total would
                // share an id.
                id(monthlyCashEntry.label+monthlyCashEntry.total)
                text(monthlyCashEntry.label)
                price(monthlyCashEntry.total)
                addTo(this@CashHistoryController)
            }
            monthlyCashEntry.cashEntries.forEachIndexed { index, item ->
                when (cashHistory.type) {
                    "redeem" -> CashHistoryRedeemItemHolder().apply {
                        id("redeem" + item.id)
                        setEntry(item)
                        // Only the last index in the month gives false. For example, three entries
                        // give true, true, false, and an empty month adds no entry rows.
                        setExpanded(!(index >= monthlyCashEntry.cashEntries.size - 1))
                    }.addTo(this@CashHistoryController)
                    "topup" -> CashHistoryTopupModel().apply {
                        id("topup" + item.id)
                        setCashEntry(item)
                        setSelected(!(index >= monthlyCashEntry.cashEntries.size - 1))
                    }.addTo(this@CashHistoryController)
                    "reward" -> CashHistoryRewardItemModel().apply {
                        id("reward" + item.id)
                        cash(item)
                        setUnderLine(!(index >= monthlyCashEntry.cashEntries.size - 1))
                    }.addTo(this@CashHistoryController)
                }
            }
        }
    }
}

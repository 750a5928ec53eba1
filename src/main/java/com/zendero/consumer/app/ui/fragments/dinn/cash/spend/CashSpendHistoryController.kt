/*
 * Turns a SpendCashHistory into Epoxy models: one month header for each monthly entry, followed by
 * that month's spend rows.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash.spend

import com.airbnb.epoxy.TypedEpoxyController
import com.zendero.consumer.app.data.model.SpendCashHistory
import com.zendero.consumer.app.ui.viewholder.CashHistoryMonthModel
import com.zendero.consumer.app.ui.viewholder.SpendCashHistoryItemModel

class CashSpendHistoryController: TypedEpoxyController<SpendCashHistory>() {

    override fun buildModels(spendCashHistory: SpendCashHistory) {
        for (monthlyData in spendCashHistory.monthlyCashEntries) {
            val cashHistoryModelBuilder = CashHistoryMonthModel()

            // Genearate id
            cashHistoryModelBuilder.apply {
                // The header id joins label and total. For example, label March and total 40 give
                // March40, so a change in total produces a new id.
                id("${monthlyData.label}${monthlyData.total}")
                text(monthlyData.label)
                price(monthlyData.total)
            }.addTo(this)

            for ((index, value) in monthlyData.cashEntries.withIndex()) {
                SpendCashHistoryItemModel()
                    .apply {
                        // The prefix keeps row ids apart from header ids.
                        id("spend${value.id}")
                        cashEntries(value)
                        // Every row except the month's last gets a divider. With 3 entries,
                        // indices 0 and 1 get one and index 2 does not.
                        showDivider(index < monthlyData.cashEntries.size - 1)
                    }.addTo(this)
            }
        }
    }
}

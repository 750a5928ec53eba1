/*
 * Models one year of spend-cash history as Gson parses it, with a list of cash entries. The order
 * field already uses SpendCashHistory's Order type, so converting an entry copies the object as it
 * is.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class ApiSpendCashHistory(
    @SerializedName("year")
    val year: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("cash_entries")
    val cashEntries: List<CashEntries>,
) {
    data class CashEntries(
        @SerializedName("id")
        val id: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("type")
        val type: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("order")
        val order: SpendCashHistory.CashEntries.Order,
        var calendar: Calendar? = null,
    ) {

        /**
         * Copies the five serialized fields into SpendCashHistory.CashEntries; the mutable
         * calendar is not carried over.
         */
        fun convertSpendCashHistoryCashEntries(): SpendCashHistory.CashEntries {
            return SpendCashHistory.CashEntries(
                id = id,
                amount = amount,
                type = type,
                createdAt = createdAt,
                order = order,
            )
        }

    }
}

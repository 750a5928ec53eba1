/*
 * Gson maps a year's cash history and its entries from JSON field names. Each entry can be turned
 * into a CashHistory.CashEntries, which reuses that type's DisplayMeta directly. The mutable
 * calendar starts as null and is not part of that conversion.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class ApiCashHistory(
    @SerializedName("year")
    val year: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("cash_entries")
    val cashEntries: List<CashEntries>
) {
    data class CashEntries(
        @SerializedName("id")
        val id: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("type")
        val type: String,
        @SerializedName("has_bonus")
        val hasBonus: Boolean,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("display_meta")
        val displayMeta: CashHistory.CashEntries.DisplayMeta,
        @SerializedName("display_description")
        val displayDescription: String?,
        @SerializedName("rebate")
        val rebate: Double?,
        var calendar: Calendar? = null
    ) {
        /**
         * Arguments are passed by position, so their order must match the CashHistory.CashEntries
         * constructor. The calendar field is left out.
         */
        fun convertCashHistoryCashEntries(): CashHistory.CashEntries {
            return CashHistory.CashEntries(
                id,
                amount,
                type,
                hasBonus,
                createdAt,
                displayMeta,
                displayDescription,
                rebate
            )
        }
    }
}

/*
 * Gson-mapped cash history in three nested levels: a year and type hold monthly groups, each month
 * holds its cash entries, and each entry carries a display block.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The year is stored here and again on each month, read from separate JSON keys with no check that
 * they match.
 */
data class CashHistory(
    @SerializedName("year")
    val year: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("monthly_cash_entries")
    val monthlyCashEntries: List<MonthlyCashEntire>
) {
    /**
     * The month total is taken as sent, not summed from cashEntries.
     */
    data class MonthlyCashEntire(
        @SerializedName("month")
        val month: String,
        @SerializedName("year")
        val year: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("total")
        val total: Double,
        @SerializedName("cash_entries")
        val cashEntries: List<CashEntries>,
    )

    /**
     * At this level only displayDescription and rebate may be null.
     */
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
        val displayMeta: DisplayMeta,
        @SerializedName("display_description")
        val displayDescription: String?,
        @SerializedName("rebate")
        val rebate: Double?
    ) {
        /**
         * transactionId is a required Int, while bonus, points and price are nullable.
         */
        data class DisplayMeta(
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("bonus")
            val bonus: Double?,
            @SerializedName("amount_type")
            val amountType: String?,
            @SerializedName("points")
            val points: Int?,
            @SerializedName("price")
            val price: Double?,
            @SerializedName("type")
            val type: String,
            @SerializedName("action_type")
            val actionType: String?,
            @SerializedName("transaction_id")
            val transactionId: Int
        )
    }
}

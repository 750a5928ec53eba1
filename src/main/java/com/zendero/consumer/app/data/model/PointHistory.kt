/*
 * Gson-mapped models for one year of point history, nested as year, then months, then days, then
 * single entries. Each @SerializedName binds a property to its snake_case JSON key, so Kotlin
 * names can change freely but a changed key string reads a different field. Gson does not enforce
 * Kotlin non-null types.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * The yearly totals arrive alongside the month list and are not recomputed from the entries here.
 */
data class PointHistory (
    @SerializedName("year")
    val year: String,
    @SerializedName("total_accumulated")
    val totalAccumulated: Int,
    @SerializedName("total_balance")
    val totalBalance: Int,
    @SerializedName("monthly_point_entries")
    val monthlyPointEntries: List<MonthlyPointEntire>
) {

    /**
     * One point movement. The amount is a Double, while month and year totals are Int. The
     * displayDescription is the only nullable field.
     */
    data class PointEntire (
        @SerializedName("id")
        val id: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("type")
        val type: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("display_meta")
        val displayMeta: DisplayMeta,
        @SerializedName("display_description")
        val displayDescription: String?
    ) {

        /**
         * The amount, type and transactionId are declared non-null. Every other field may be
         * absent from the JSON.
         */
        data class DisplayMeta (
            @SerializedName("amount")
            val amount: Double,
            @SerializedName("type")
            val type: String,
            @SerializedName("operation_type")
            val operationType: Int?,
            @SerializedName("transaction_id")
            val transactionId: Int,
            @SerializedName("level")
            val level: Int?,
            @SerializedName("order_id")
            val orderId: String?,
            @SerializedName("order_number")
            val orderNumber: Int?,
            @SerializedName("reference_order_id")
            val referenceOrderId: String?,
            @SerializedName("reference_order_number")
            val referenceOrderNumber: Int?,
            @SerializedName("restaurant_name")
            val restaurantName: String?,
        )
    }

    /**
     * Groups entries under a date string that is kept exactly as received, not parsed.
     */
    data class DailyPointEntire(
        @SerializedName("date")
        val date: String,
        @SerializedName("point_entries")
        val pointEntries: List<PointEntire>
    )

    /**
     * A month bucket holding the server-supplied redeemed and rewarded counts and its list of
     * days.
     */
    data class MonthlyPointEntire(
        @SerializedName("month")
        val month: String,
        @SerializedName("year")
        val year: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("redeemed")
        val redeemed: Int,
        @SerializedName("rewarded")
        val rewarded: Int,
        @SerializedName("daily_point_entries")
        val dailyPointEntries: List<DailyPointEntire>
    )
}

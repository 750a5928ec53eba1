/*
 * Gson-mapped shape of a spend-cash history payload. A year and type hold monthly groups, each
 * with a label, a total and its cash entries, and each entry links to the order it came from, with
 * restaurant name, dates and order number.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class SpendCashHistory(
    @SerializedName("year") val year: String,
    @SerializedName("type") val type: String,
    @SerializedName("monthly_cash_entries")
    val monthlyCashEntries: List<MonthlyCashEntire>
) {

    /**
     * Month and year stay strings as received, and total is read as given rather than summed here
     * from cashEntries.
     */
    data class MonthlyCashEntire(
        @SerializedName("month") val month: String,
        @SerializedName("year") val year : String,
        @SerializedName("label") val label: String,
        @SerializedName("total") val total: Double,
        @SerializedName("cash_entries") val cashEntries: List<CashEntries>
    )

    data class CashEntries(
        @SerializedName("id") val id: String,
        @SerializedName("amount") val amount: Double,
        @SerializedName("type") val type: String,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("order") val order: Order
    ) {

        data class Order(
            @SerializedName("id") val id: String,
            @SerializedName("order_date") val orderDate: String,
            @SerializedName("restaurant_name") val restaurantName: String,
            @SerializedName("order_date_human") val orderDateHuman: String,
            @SerializedName("order_number") val orderNumber: Int,
        )

    }

}

/*
 * Holds a cash balance and the summed amount of ongoing orders, both parsed as Doubles.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CashBalance(
    @SerializedName("cash_balance") val cashBalance: Double,
    @SerializedName("ongoing_order_total_amount") val ongoingOrderTotalAmount: Double
)

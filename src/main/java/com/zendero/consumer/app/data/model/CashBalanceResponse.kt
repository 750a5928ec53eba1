/*
 * Wraps a status and an optional CashBalance; data stays null when the JSON omits it.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CashBalanceResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: CashBalance?
) : IStatusResponse

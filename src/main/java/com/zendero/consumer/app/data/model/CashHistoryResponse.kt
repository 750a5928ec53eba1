/*
 * Response wrapper whose status satisfies IStatusResponse and whose data may be null.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CashHistoryResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: ApiCashHistory?
) : IStatusResponse

/*
 * Response wrapper pairing the shared Status with an optional spend-cash history payload.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class SpendCashHistoryResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: ApiSpendCashHistory?,
): IStatusResponse

/*
 * Wraps a point-history payload with the status that IStatusResponse requires. The data may be
 * null.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class PointHistoryResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: ApiPointHistory?
): IStatusResponse

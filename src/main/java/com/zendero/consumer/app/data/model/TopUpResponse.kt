/*
 * Gson reply for a top-up: the shared status plus an optional Profile under the data key.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class TopUpResponse(
        @SerializedName("status")
        override val status: Status,

        @SerializedName("data")
        val data: Profile?
) : IStatusResponse

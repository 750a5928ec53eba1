/*
 * Gson model for a customer reply: a status plus an optional Data holding the customer Profile and
 * an Attempt.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CustomerResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?
) : IStatusResponse {
    data class Data(
        @SerializedName("customer") val customer: Profile,
        @SerializedName("attempt") val attempt: Attempt
    )
}

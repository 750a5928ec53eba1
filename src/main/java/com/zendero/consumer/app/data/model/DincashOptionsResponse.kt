/*
 * Gson-mapped top-up options reply: a status plus optional Data with the balance, the Dincash
 * options and a history flag. Some property names differ from their JSON keys, so only the
 * SerializedName values must match the server.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class DincashOptionsResponse(
        @field:SerializedName("status")
        override val status: Status,
        @field:SerializedName("data")
        val data: Data?
) : IStatusResponse {
    /**
     * The JSON key "topup_options" fills the dincash list.
     */
    data class Data(
            @field:SerializedName("balance")
            val balance: Double,
            @field:SerializedName("topup_options")
            val dincash: List<Dincash>,
            @field:SerializedName("is_history_available")
            val isHistoryAvailable: Boolean,
    )

    data class Dincash(
            @field:SerializedName("id")
            val id: String,
            @field:SerializedName("amount")
            val amount: Double,
            @field:SerializedName("price")
            val actualAmount: Double,
            @field:SerializedName("bonus")
            val bonus: Double,
            @field:SerializedName("description")
            val description: String?
    )
}

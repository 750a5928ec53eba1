/*
 * Models the JSON reply to a point redemption: Gson fills these classes by their SerializedName
 * keys, giving a status through IStatusResponse and an optional Data block with the new balances.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class PointRedeemResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: Data?
): IStatusResponse {

    data class Data(
        @SerializedName("cash_balance")
        val cashBalance: Double,
        @SerializedName("point_balance")
        val pointBalance: Double,
        @SerializedName("reward_option")
        val rewardOption: RewardOption
    )
    data class RewardOption(
        @SerializedName("id")
        val id: Int,
        @SerializedName("uuid")
        val uuid: String,
        @SerializedName("points")
        val points: Int,
        @SerializedName("reward_type")
        val rewardType: String,
        @SerializedName("reward_amount")
        val rewardAmount: Int
    )
}

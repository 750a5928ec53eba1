/*
 * Models the JSON reply listing point rewards: Gson maps the balance, the reward list and a
 * history flag into Data, with status exposed through IStatusResponse.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class PointRewardResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: Data?
): IStatusResponse {
    data class Data(
        @SerializedName("balance")
        val balance: Int,
        @SerializedName("rewards")
        val rewards: List<Reward>,
        @SerializedName("is_history_available")
        val isHistoryAvailable: Boolean
    )

    /**
     * Holds the same fields as PointRedeemResponse.RewardOption but is a separate type, so values
     * of one cannot be passed where the other is expected.
     */
    data class Reward(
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

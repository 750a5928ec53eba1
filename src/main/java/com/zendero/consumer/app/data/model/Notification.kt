/*
 * Gson model of one notification entry. The read field is the only var, so its read state can be
 * changed in place after parsing.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("data") val data: Data,
    @SerializedName("read") var read: Boolean,
    @SerializedName("created_at") val createdAt: String
) {
    /**
     * Only message and type are non-nullable, while title, clipboard text and the reward fields
     * may be null when absent.
     */
    data class Data(
        @SerializedName("title") val title: String?,
        @SerializedName("message") val message: String,
        @SerializedName("clipboard_message") val clipboardMessage: String?,
        @SerializedName("reward_id") val rewardId: Int?,
        @SerializedName("reward_user_type") val rewardUserType: String?,
        @SerializedName("reward_type") val rewardType: String?,
        @SerializedName("type") val type: String
    )
}

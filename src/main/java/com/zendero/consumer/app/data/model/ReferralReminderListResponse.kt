/*
 * Carries a status and, when present, two reminder lists under data: complete-referral reminders
 * and claim-reward reminders.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ReferralReminderListResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: ReferralReminder?
) : IStatusResponse {
    /**
     * Both lists use non-null Kotlin types, each bound to its own JSON key.
     */
    data class ReferralReminder(
        @SerializedName("complete_referral_reminder")
        val completeReferralReminder: List<CompleteReferralReminder>,
        @SerializedName("claim_reward_reminder")
        val claimRewardReminder: List<ClaimRewardReminder>
    )
}

package com.zendero.consumer.app.ui.activities

internal class ShowReferralRemindersIfAny(
    private val reminders: List<*>?,
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        // Null and empty lists both skip the call, so no reminder appears.
        if (!reminders.isNullOrEmpty()) {
            BaseActivity.showReferralReminderFor(activity, reminders)
        }
    }
}

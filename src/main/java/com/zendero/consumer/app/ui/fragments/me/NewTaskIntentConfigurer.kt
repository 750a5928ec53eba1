/*
 * Replaces an intent's flags with new-task plus clear-task, dropping any flags set before.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent

object NewTaskIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}

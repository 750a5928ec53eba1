/*
 * Marks an authentication intent as opened from the GoTo page by putting
 * AuthenticationActivity.FROM.GOTO under the activity's from-page key.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.AuthenticationActivity

internal object AuthenticationIntentConfigurer : Function1<Intent, Unit> {
    fun configure(intent: Intent) {
        intent.putExtras(
            bundleOf(
                AuthenticationActivity.getFromPageKey() to AuthenticationActivity.FROM.GOTO,
            )
        )
    }

    /**
     * Delegates to configure, so the object can be passed wherever an intent-setup function is
     * expected.
     */
    override fun invoke(intent: Intent) = configure(intent)
}

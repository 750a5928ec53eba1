/*
 * Adds one extra to an Intent, mapping ProfileDetailsActivity's start-data key to its
 * complete-profile type. Call it in the object's scope, e.g. with(ProfileDetailsIntentInitializer)
 * { intent.putProfileDetailsExtras() }.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity

object ProfileDetailsIntentInitializer {
    fun Intent.putProfileDetailsExtras() {
        putExtras(
            bundleOf(
                ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType()
            )
        )
    }
}

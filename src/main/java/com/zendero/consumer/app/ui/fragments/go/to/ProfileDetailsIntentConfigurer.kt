/*
 * Sets up an intent for ProfileDetailsActivity by putting the complete-profile type under the
 * activity's start-data key.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity

internal object ProfileDetailsIntentConfigurer : Function1<Intent, Unit> {
    fun configure(intent: Intent) {
        intent.putExtras(
            bundleOf(
                ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType(),
            ),
        )
    }

    /**
     * Same effect as configure, so the object can be handed over as an intent-setup function.
     */
    override fun invoke(intent: Intent) = configure(intent)
}

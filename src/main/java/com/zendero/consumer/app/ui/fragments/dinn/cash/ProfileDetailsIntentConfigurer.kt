/*
 * Adds one extra to an intent: the value from ProfileDetailsActivity.getCompleteProfileType,
 * stored under the key from getStartDataExtra.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity

object ProfileDetailsIntentConfigurer : (Intent) -> Unit {
    override operator fun invoke(it: Intent) {
        it.putExtras(
            bundleOf(
                ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType()
            )
        )
    }
}

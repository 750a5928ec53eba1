/*
 * Adds one extra to an Intent bound for AuthenticationActivity: FROM.RESTAURANT_DETAIL under the
 * key from getFromPageKey().
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.AuthenticationActivity

object AuthenticationIntentInitializer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val parameter =
            bundleOf(AuthenticationActivity.getFromPageKey() to AuthenticationActivity.FROM.RESTAURANT_DETAIL)
        // putExtras merges this into any extras already present.
        intent.putExtras(parameter)
    }

}

/*
 * Prepares an intent for EnterLocationActivity by tagging it with the DISCOVER origin under the
 * FROM_PAGE extra.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.EnterLocationActivity

internal object EnterLocationIntentBuilder : Function1<Intent, Unit> {

    private val addFromPageExtra = { intent: Intent ->
        intent.putExtras(
            bundleOf(
                "FROM_PAGE" to EnterLocationActivity.FROM.DISCOVER.value
            )
        )
    }

    /**
     * putExtras merges into the intent's existing extras, so only an earlier FROM_PAGE value is
     * replaced.
     */
    override fun invoke(intent: Intent) {
        addFromPageExtra(intent)
    }
}

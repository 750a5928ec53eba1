/*
 * Tags an Intent for the location entry screen as coming from the restaurant page by adding a
 * FROM_PAGE extra.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.EnterLocationActivity

internal object EnterLocationIntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // putExtras merges into the intent's existing extras, so keys already present stay.
        intent.putExtras(
            bundleOf(
                "FROM_PAGE" to EnterLocationActivity.FROM.RESTAURANT.value,
            ),
        )
    }
}

package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.ui.activities.WhyShouldIActivity

/**
 * Puts the profile's level under WhyShouldIActivity.getLevelDataExtra(). invoke delegates, so this also works
 * as an intent lambda.
 */
internal class ProfileLevelIntentConfigurer(
    private val profile: Profile,
) : Function1<Intent, Unit> {
    fun configure(intent: Intent) {
        intent.putExtras(
            bundleOf(
                WhyShouldIActivity.getLevelDataExtra() to profile.level,
            ),
        )
    }

    override fun invoke(intent: Intent) = configure(intent)
}

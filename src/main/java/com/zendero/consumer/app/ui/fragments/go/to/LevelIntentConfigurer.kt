/*
 * Puts the given level's value under WhyShouldIActivity's level extra key on an intent.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.ui.activities.WhyShouldIActivity

internal class LevelIntentConfigurer(
    private val level: Level,
) : Function1<Intent, Unit> {
    fun configure(intent: Intent) {
        // putExtras merges into the intent's existing extras, so other extras stay while a value
        // already under this key is replaced.
        intent.putExtras(
            bundleOf(
                WhyShouldIActivity.getLevelDataExtra() to level.value,
            ),
        )
    }

    /**
     * Same effect as configure, letting the object serve as an intent-setup function.
     */
    override fun invoke(intent: Intent) = configure(intent)
}

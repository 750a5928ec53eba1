package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent

/**
 * Intent configuration for launching the favorite restaurants screen; adds nothing.
 */
internal object EmptyIntentConfigurator : (Intent) -> Unit {
    /**
     * Leaves the intent unchanged, so the screen starts with no extras.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") intent: Intent) {
        // No additional extras required for favorites activity
    }
}

/*
 * Offers an intent-configuring step that leaves the given intent unchanged.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent

object EmptyIntentConfigurer {
    fun configureIntent(intent: Intent) {
        // Do nothing
    }
}

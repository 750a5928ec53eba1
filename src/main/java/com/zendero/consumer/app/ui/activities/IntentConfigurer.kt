/*
 * Intent callback that leaves every intent exactly as received.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent

internal object IntentConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // ninguna responsabilidad
    }
}

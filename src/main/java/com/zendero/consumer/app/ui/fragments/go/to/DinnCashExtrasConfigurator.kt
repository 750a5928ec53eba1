/*
 * Fills a launch intent for DinnCashActivity with five extras in a single bundle. The level and
 * first-purchase values come from SessionStore at the moment of the call.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import app.util.SessionStore
import com.zendero.consumer.app.ui.activities.DinnCashActivity

/**
 * Configures intent extras for launching DinnCashActivity.
 */
internal object DinnCashExtrasConfigurator : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val extras = DinnCashActivity.Companion
        // The first-install and already-registered flags are always true here. The origin is
        // always marked as GoTo.
        intent.putExtras(
            bundleOf(
                extras.extraLevelKey to SessionStore.userLevel.value,
                extras.extraFromKey to DinnCashActivity.From.GoTo,
                extras.extraFirstInstall to true,
                extras.extraIsAlreadyRegistered to true,
                extras.extraFirstPurchaseKey to SessionStore.isCustomerHasFirstPurchase()
            )
        )
    }
}

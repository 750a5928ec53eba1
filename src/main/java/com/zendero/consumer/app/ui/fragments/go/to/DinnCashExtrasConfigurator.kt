package com.zendero.consumer.app.ui.fragments.go.to

import android.content.Intent
import androidx.core.os.bundleOf
import app.util.SessionStore
import com.zendero.consumer.app.ui.activities.DinnCashActivity

/**
 * Configures intent extras for launching DinnCashActivity.
 */
internal object DinnCashExtrasConfigurator : (Intent) -> Unit {
    /**
     * User level and first-purchase flag are read from SessionStore at call time, so they match
     * the session when the intent is built.
     */
    override fun invoke(intent: Intent) {
        val extras = DinnCashActivity.Companion
        intent.putExtras(
            bundleOf(
                extras.userLevelKey to SessionStore.userLevel.value,
                extras.fromKey to DinnCashActivity.From.GoTo,
                extras.showPromptKey to true,
                extras.fromMenuKey to true,
                extras.firstPurchaseKey to SessionStore.isCustomerHasFirstPurchase()
            )
        )
    }
}

/*
 * Adds the extras keyed by DinnCashActivity.KEYS to an Intent: the session's user level value and
 * first-purchase flag, the origin set to the me value, and the profile and completed flags both
 * fixed at true.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import app.util.SessionStore

internal object DinnCashLaunchExtras : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(
            bundleOf(
                DinnCashActivity.KEYS.userLevelKey() to SessionStore.instance.userLevel.value,
                DinnCashActivity.KEYS.fromKey() to DinnCashActivity.From.me.value,
                DinnCashActivity.KEYS.hasProfileKey() to true,
                DinnCashActivity.KEYS.isCompletedKey() to true,
                DinnCashActivity.KEYS.firstPurchaseKey() to SessionStore.instance.isCustomerHasFirstPurchase,
            )
        )
    }
}

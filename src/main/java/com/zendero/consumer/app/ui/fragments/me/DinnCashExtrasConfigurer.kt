/*
 * Fills an intent for DinnCashActivity from session data: the level and first-purchase flag come
 * from SessionStore, the opening screen is marked as me, and complete-profile and email-verified
 * are fixed to true.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import androidx.core.os.bundleOf
import app.util.SessionStore
import com.zendero.consumer.app.ui.activities.DinnCashActivity

object DinnCashExtrasConfigurer : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val bundle = bundleOf(DinnCashActivity.extraLevelKey to SessionStore.userLevel.value,
                        DinnCashActivity.extraFromKey to DinnCashActivity.From.me, DinnCashActivity.extraCompleteProfileKey to true,
                        DinnCashActivity.extraEmailVerifiedKey to true, DinnCashActivity.extraFirstPurchaseKey to SessionStore.customerHasFirstPurchase)
        intent.putExtras(bundle)
    }
}

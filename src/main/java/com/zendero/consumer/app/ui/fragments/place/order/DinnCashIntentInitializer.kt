/*
 * Fills an Intent for DinnCashActivity with profile values read from the ProfileState given at
 * construction. Each call reads profileInfo and profileFullData once, packs five keyed extras into
 * one Bundle and merges it into the intent.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity

class DinnCashIntentInitializer(val state: ProfileState) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // Calling an Async yields its value only once it has succeeded and null otherwise, so the
        // level, completeProfile and emailVerified extras may be null.
        val profileState = state.profileInfo()
        val fullProfileState = state.profileFullData()
        // The first-purchase extra is null if the full data or its badges are missing.
        val parameters = bundleOf(
            DinnCashActivity.extraLevelKey to profileState?.level,
            DinnCashActivity.extraFromKey to DinnCashActivity.From.yourOrder,
            DinnCashActivity.extraCompleteProfileKey to profileState?.completeProfile,
            DinnCashActivity.extraEmailVerifiedKey to profileState?.emailVerified,
            DinnCashActivity.extraFirstPurchaseKey to fullProfileState?.badges?.customerHasFirstPurchase
        )
        intent.putExtras(parameters)
    }

}

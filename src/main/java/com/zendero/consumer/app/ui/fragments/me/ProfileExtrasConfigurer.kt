/*
 * Builds an intent's extras from full profile data: the profile's level goes under the
 * referral-program level key, the opening screen is marked as me, and the complete-profile,
 * email-verified and first-purchase flags come from the profile and its badges under
 * DinnCashActivity's keys.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity

class ProfileExtrasConfigurer(private val data: ProfileFullData) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val bundle = bundleOf(ReferralProgramActivity.getLevelDataExtra() to data.profile.level,
            DinnCashActivity.extraFromKey to DinnCashActivity.From.me,
            DinnCashActivity.extraCompleteProfileKey to data.profile.completeProfile,
            DinnCashActivity.extraEmailVerifiedKey to data.profile.emailVerified,
            DinnCashActivity.extraFirstPurchaseKey to data.badges.customerHasFirstPurchase)
        intent.putExtras(bundle)
    }
}

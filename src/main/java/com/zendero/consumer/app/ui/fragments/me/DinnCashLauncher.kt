/*
 * Starts DinnCashActivity for a result. It passes the profile level and the completion and
 * email-verification flags from profileInfo, plus the first-purchase badge from profileFullData,
 * and marks the launch as coming from the me screen.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity

class DinnCashLauncher(private val fragment: PaymentMethodFragment) :
    (ProfileState) -> Unit {
    /**
     * Both profileInfo and profileFullData must hold values; a null from any invoke() throws
     * before the activity starts.
     */
    override fun invoke(state: ProfileState) {
        // Every extra is read from the single state snapshot passed to invoke.
        val intent =
            Intent(fragment.requireContext(), DinnCashActivity::class.java).putExtras(
                bundleOf(
                    DinnCashActivity.extraLevelKey to state.profileInfo()!!.level,
                    DinnCashActivity.extraFromKey to DinnCashActivity.From.me,
                    DinnCashActivity.extraCompleteProfileKey to state.profileInfo()!!.completeProfile,
                    DinnCashActivity.extraEmailVerifiedKey to state.profileInfo()!!.emailVerified,
                    DinnCashActivity.extraFirstPurchaseKey to state.profileFullData()!!.badges.customerHasFirstPurchase
                )
            )
        // The result comes back to the fragment's onActivityResult under request code 999, so the
        // handler there must check that same value.
        fragment.startActivityForResult(intent, 999, null)
    }
}

package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity

class DinnCashLauncher(private val fragment: PaymentMethodFragment) :
    (ProfileState) -> Unit {
    /**
     * Both profileInfo and profileFullData must hold values; a null from any a() call throws
     * before the activity starts.
     */
    override fun invoke(state: ProfileState) {
        val intent =
            Intent(fragment.requireContext(), DinnCashActivity::class.java).putExtras(
                bundleOf(
                    ReferralProgramActivity.levelExtra to state.profileInfo.a()!!.level,
                    DinnCashActivity.fromExtra to DinnCashActivity.From.me,
                    DinnCashActivity.completeProfileExtra to state.profileInfo.a()!!.completeProfile,
                    DinnCashActivity.emailVerifiedExtra to state.profileInfo.a()!!.emailVerified,
                    DinnCashActivity.firstPurchaseExtra to state.profileFullData.a()!!.badges.customerHasFirstPurchase
                )
            )
        // Request code 999 marks this launch when the result returns to the fragment.
        fragment.startActivityForResult(intent, 999, null)
    }
}

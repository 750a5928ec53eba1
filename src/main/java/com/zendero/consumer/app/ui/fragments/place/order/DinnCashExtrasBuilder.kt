/*
 * Fills an intent for the DinnCash screen with the profile's level, completeness and
 * email-verified flags, plus a marker saying the launch came from the order screen.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity

internal class DinnCashExtrasBuilder(
    private val profileState: ProfileState
) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        intent.putLaunchExtras(profileState)
    }

    private fun Intent.putLaunchExtras(profile: ProfileState) {
        putExtras(
            DinnCashActivity.run {
                // Each entry calls profileInfo() again, and every call must return non-null or its
                // !! throws before the bundle is built.
                bundleOf(
                    extraLevelKey to profileState.profileInfo()!!.level,
                    extraFromKey to DinnCashActivity.From.yourOrder,
                    extraCompleteProfileKey to profileState.profileInfo()!!.completeProfile,
                    extraEmailVerifiedKey to profileState.profileInfo()!!.emailVerified
                )
            }
        )
    }
}

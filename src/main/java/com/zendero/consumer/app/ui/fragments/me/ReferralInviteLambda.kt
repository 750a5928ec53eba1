/*
 * Reacts to a referral state by opening one dialog for the given detail. Which dialog it opens is
 * fixed by the Status2 value passed at construction.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.ReferralBasic
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.data.state.ReferralState
import com.zendero.consumer.app.ui.controllers.ReferralController
import com.zendero.consumer.app.ui.dialog.referral.ReferralInvitedDialogFragment

class ReferralInviteLambda(
    private val status: ReferralController.Status2,
    private val fragment: ReferralProgramFragment,
    private val detail: ReferralDetail
) : (ReferralState) -> Unit {
    private fun handleReferralState(state: ReferralState) {
        // referralData() must return a ReferralBasic, or this cast throws.
        val referral = state.referralData() as ReferralBasic

        // Entries without a nickname are dropped and the rest lowercased, so ["Ann", null, "BOB"]
        // becomes ["ann", "bob"].
        val filter = referral.list.filter { it.nickname != null }
        val list = filter.map { it.nickname!!.lowercase() }


        // Phones are kept unchanged, with null entries skipped.
        val filter1 = referral.list.filter { it.phone != null }
        val listPhone = filter1.map { it.phone!! }
        // Only Invited receives the used nickname and phone lists; Reward opens the reward dialog
        // with only the detail, and any other status opens nothing.
        if (status == ReferralController.Status2.Invited) {
            showInvitedDialogOf(
                fragment = fragment,
                detail = detail,
                type = ReferralInvitedDialogFragment.Type.invited,
                usedList = list,
                usedListMobile = listPhone
            )
        } else if (status == ReferralController.Status2.Reward) showRewardDialogOf(
            fragment = fragment,
            detail = detail
        )
    }

    override fun invoke(state: ReferralState) = handleReferralState(state)
}

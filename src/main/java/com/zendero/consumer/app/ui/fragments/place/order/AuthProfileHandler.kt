/*
 * Opens the DinnCash screen for a signed-in user once their profile has been fetched. invoke needs
 * both an authentication token and a user id, and does nothing if either is null. It then asks the
 * profile view model to load that user's profile, and the completion callback launches the
 * activity with request code 999.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.util.launchActivity
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import app.util.SessionStore

private class AuthProfileHandler(private val order:BasePlaceOrder):(AuthenticationState, ProfileState)->Unit{

    override fun invoke(auth: AuthenticationState, profile: ProfileState) {
        if (auth.authenticationToken != null && auth.userId !=null) {
            // The launch runs inside the getProfile callback, so the screen opens only when that
            // call invokes it.
            order.getProfileViewModel().getProfile(userId = auth.userId) {
                order.launchActivity<DinnCashActivity>(
                        requestCode = 999
                ) {
                    with(DinnCashActivity) {
                        // Level and first-purchase come from SessionStore, not from the profile
                        // state. Profile-complete and email-verified are always sent as true.
                        putExtras(bundleOf(
                                extraLevelKey to SessionStore.getUserLevel().value,
                                extraFromKey to DinnCashActivity.From.me,
                                extraCompleteProfileKey to true,
                                extraEmailVerifiedKey to true,
                                extraFirstPurchaseKey to SessionStore.isCustomerHasFirstPurchase()
                        ))


                    }
                }
            }
        }
    }
}

/*
 * A success callback that first saves the verified profile to the session store. It then sets
 * verifyProfile to Success on the view model through VerifyPhoneSucceededUpdate.
 */
package com.zendero.consumer.app.data.view_model

import app.util.SessionStore
import com.zendero.consumer.app.data.state.VerifyProfile

internal class VerifyPhoneSucceeded(private val viewModel: AuthenticationViewModel) :
        Function1<VerifyProfile, Unit> {
    override fun invoke(verifyProfile: VerifyProfile) {
        SessionStore.instance.saveProfile(verifyProfile.profile)
        viewModel.setState { VerifyPhoneSucceededUpdate(verifyProfile).invoke(this) }
    }
}

/*
 * Wraps the given profile in Success and stores it as passwordResetProfile, leaving other fields,
 * auth and authenticationToken included, as they were.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState

class PasswordResetAndLoginProfileReducer(val profile: Profile) : Function1<AuthenticationState, AuthenticationState> {

    override operator fun invoke(state: AuthenticationState): AuthenticationState =
        state.copy(passwordResetProfile = Success(profile))
}

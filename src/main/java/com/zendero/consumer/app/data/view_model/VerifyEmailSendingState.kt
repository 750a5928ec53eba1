package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Sets getEmailSending, not resetEmailSending; the two flags are tracked separately.
 */
object VerifyEmailSendingState: Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(getEmailSending = true)
}

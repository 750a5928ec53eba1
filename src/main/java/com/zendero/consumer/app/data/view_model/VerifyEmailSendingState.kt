/*
 * Reducer that copies ProfileState with one flag turned on and every other field carried over.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Sets resendEmailLoading, the resend-email flag.
 */
object VerifyEmailSendingState: Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(resendEmailLoading = true)
}

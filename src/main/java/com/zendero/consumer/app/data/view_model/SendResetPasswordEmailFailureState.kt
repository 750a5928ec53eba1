/*
 * Reducer that records a failed send: the constructor's throwable becomes Fail in passcodeEmail,
 * while passcodeEmailLoading and profileInfo keep their current values.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Represents failed/Fail send reset password response
 */
internal class SendResetPasswordEmailFailureState constructor(private val throwable: Throwable) :
    Function1<ProfileState, ProfileState> {
        override fun invoke(state: ProfileState): ProfileState =
            state.copy(
                passcodeEmail = Fail(throwable)
            )
    }

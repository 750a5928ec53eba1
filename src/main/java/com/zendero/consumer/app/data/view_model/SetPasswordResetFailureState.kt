package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Represents failed/Fail password reset response
 */
internal class SetPasswordResetFailureState constructor(private val throwable: Throwable) :
    Function1<ProfileState, ProfileState> {
        /**
         * Records only the error; resetPasscodeLoading and profileInfo keep their values.
         */
        override fun invoke(state: ProfileState): ProfileState =
            state.copy(
                resetPasscode = Fail(throwable)
            )
    }

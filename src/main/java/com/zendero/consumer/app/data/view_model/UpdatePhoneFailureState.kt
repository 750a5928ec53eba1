/*
 * Reducer that records a failed phone update: the constructor's throwable becomes Fail in
 * updatePhone, while updatePhoneLoading keeps its current value.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Represents failed/Fail update phone response
 */
internal class UpdatePhoneFailureState constructor(private val throwable: Throwable) :
    Function1<ProfileState, ProfileState> {
        override fun invoke(state: ProfileState): ProfileState =
            state.copy(
                updatePhone = Fail(throwable)
            )
    }

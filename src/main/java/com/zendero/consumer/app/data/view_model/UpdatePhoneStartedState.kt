/*
 * Reducer that sets updatePhoneLoading to true; updatePhone keeps its current value meanwhile.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

internal object UpdatePhoneStartedState : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(updatePhoneLoading = true)
}

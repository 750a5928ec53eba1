/*
 * Reducer that sets updateEmailLoading to true; updateEmail keeps its current value meanwhile.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

internal object UpdateEmailStartedState : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(updateEmailLoading = true)
}

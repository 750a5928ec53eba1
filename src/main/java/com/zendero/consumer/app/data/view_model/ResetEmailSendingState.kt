/*
 * Reducer that sets passcodeEmailLoading to true; every other ProfileState field stays unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object ResetEmailSendingState: Function1<ProfileState, ProfileState>  {
    override fun invoke(state: ProfileState) = state.copy(passcodeEmailLoading = true)
}

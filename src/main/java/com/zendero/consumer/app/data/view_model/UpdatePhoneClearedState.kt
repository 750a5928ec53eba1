/*
 * Reducer that sets updatePhoneLoading to false; updatePhone and all other fields are copied
 * unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

internal object UpdatePhoneClearedState : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState =
        state.copy(updatePhoneLoading = false)
}

/*
 * Reducer that sets ProfileState.loading to true, leaving every other field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object TimeOutLoadingState: Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(loading = true)
}

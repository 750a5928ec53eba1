/*
 * Reducer that resets ProfileState.loading to false; profile data and errors stay as they are.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object TimeOutNotLoadingState: Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(loading = false)
}

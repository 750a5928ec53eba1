/*
 * Reducer clearing ProfileState.loading, the flag SplashProfileLoadingHandler sets on
 * subscription.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

object SplashProfileNotLoadingState : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState = state.copy(loading = false)
}

/*
 * Keeps the error given at construction until it is invoked, then wraps it in Fail so observers of
 * profileInfo see the cause.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.state.ProfileState

/**
 * The splash page's profile request failed: profileInfo becomes Fail; the rest stays.
 */
class SplashProfileFailureState(private val error: Throwable) : Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState) = state.copy(profileInfo = Fail(error))
}

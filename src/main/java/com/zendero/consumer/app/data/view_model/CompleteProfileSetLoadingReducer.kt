/*
 * Returns a ProfileState copy with loading set to true, leaving every other field unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

internal object CompleteProfileSetLoadingReducer : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState = state.copy(loading = true)
}

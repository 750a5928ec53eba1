/*
 * Returns a ProfileState copy with loading cleared to false; all other fields, including
 * profileInfo, are kept.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

internal object CompleteProfileClearLoadingReducer : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState = state.copy(loading = false)
}

package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Selector returning the profileInfo Async of a ProfileState, which holds its load status and
 * data.
 */
internal object ProfileInfoProperty : (ProfileState) -> Async<*> {
    override fun invoke(data: ProfileState): Async<*> = data.profileInfo
}

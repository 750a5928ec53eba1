package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Selector returning the completedProfile flag of a ProfileState.
 */
internal object CompletedProfileProperty : (ProfileState) -> Boolean {
    override fun invoke(data: ProfileState): Boolean = data.completedProfile
}

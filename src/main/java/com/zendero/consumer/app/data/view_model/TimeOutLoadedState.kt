/*
 * Reducer publishing a profile response as Success in both profileInfo and profileFullData,
 * pairing the data with its badges.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState

/**
 * Unlike the splash handler, this reducer does not save to SessionStore.
 */
class TimeOutLoadedState(private val response: ProfileResponse): Function1<ProfileState, ProfileState> {
    /**
     * Both assertions throw on null data, so the reducer fails instead of storing an empty
     * Success.
     */
    override fun invoke(state: ProfileState) = state.copy(
        profileInfo = Success(response.data!!),
        profileFullData = Success(ProfileFullData(response.data!!, response.badges))
    )
}

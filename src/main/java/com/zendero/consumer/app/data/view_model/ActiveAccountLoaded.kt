/*
 * Reducer that wraps the response's profile in Success for activeAccount, after overlaying the
 * token and preview-image flag held in SessionStore.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.AuthenticationState

import app.util.SessionStore

/**
 * Builds the activeAccount profile from a profile response.
 */
internal class ActiveAccountLoaded(private val auth: ProfileResponse): (AuthenticationState) -> AuthenticationState {

    override fun invoke(state: AuthenticationState): AuthenticationState {

        // auth.data!! throws when the response has no data; both overlaid fields come from
        // SessionStore, not from the response.
        val profile = auth.data!!.copy(
            token = SessionStore.instance.userToken,
            previewMenuOptionImage = SessionStore.instance.isLocalPreviewMenuOptionImageState
        )
        return state.copy(
                activeAccount = Success(profile)
        )
    }
}

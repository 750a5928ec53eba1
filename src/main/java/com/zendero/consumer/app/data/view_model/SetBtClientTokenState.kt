package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.ProfileState

/**
 * Stores the given client token in the profile state.
 */
internal class SetBtClientTokenState constructor(private val token: String) :
    Function1<ProfileState, ProfileState> {
        /**
         * Overwrites any earlier token; no other field of the state changes.
         */
        override fun invoke(state: ProfileState): ProfileState =
            state.copy(btClientToken = token)
    }

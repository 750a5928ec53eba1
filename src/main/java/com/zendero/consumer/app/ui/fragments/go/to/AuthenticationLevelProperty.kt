/*
 * Reads the level from an AuthenticationState, for use as a selector from state to Level.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.state.AuthenticationState

internal object AuthenticationLevelProperty : Function1<AuthenticationState, Level> {
    override fun invoke(state: AuthenticationState): Level = state.level
}

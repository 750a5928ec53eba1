/*
 * Selects the userId from an AuthenticationState, returned untyped as Any?.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.data.state.AuthenticationState

private object UserIdProperty : (AuthenticationState) -> Any? {
    override fun invoke(state: AuthenticationState): Any? {
        return state.userId
    }
}

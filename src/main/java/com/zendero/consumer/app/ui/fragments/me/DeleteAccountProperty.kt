/*
 * Returns a reference to AuthenticationState's deleteAccount property, for selecting that one
 * field of the state.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KProperty1

val DeleteAccountProperty : KProperty1<AuthenticationState, *>
    get() {
        val kProperty1Impl = AuthenticationState::deleteAccount
        return kProperty1Impl
    }

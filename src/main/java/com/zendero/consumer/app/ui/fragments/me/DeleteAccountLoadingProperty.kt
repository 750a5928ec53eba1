/*
 * Returns a reference to AuthenticationState's deleteAccountLoading property, for selecting that
 * one field of the state.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KProperty1

val DeleteAccountLoadingProperty : KProperty1<AuthenticationState, *>
    get() {
        val kProperty1Impl = AuthenticationState::deleteAccountLoading
        return kProperty1Impl
    }

/*
 * Returns a reference to ProfileState's passcodeHash property, for selecting that field of the
 * state.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.ProfileState
import kotlin.reflect.KProperty1

val PasscodeHashProperty : KProperty1<ProfileState, *>
    get() {
        val kProperty1Impl = ProfileState::passcodeHash
        return kProperty1Impl
    }

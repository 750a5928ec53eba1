/*
 * Property reference to the name-valid flag of the complete-profile state.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KProperty1

val NameValidProperty : KProperty1<CompleteProfileState, *>
    get() {
        val kProperty1Impl = CompleteProfileState::nameValid
        return kProperty1Impl
    }

/*
 * Property reference to the date-valid flag of the complete-profile state.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KProperty1

val DateValidProperty : KProperty1<CompleteProfileState, *>
    get() {
        val kProperty1Impl = CompleteProfileState::dateValid
        return kProperty1Impl
    }

/*
 * Returns a reference to the complete-profile state's showRemoveDate property, for selecting that
 * field.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KProperty1

val ShowRemoveDateProperty : KProperty1<CompleteProfileState, *>
    get() {
        val kProperty1Impl = CompleteProfileState::showRemoveDate
        return kProperty1Impl
    }

/*
 * Returns a reference to the complete-profile state's showRemoveGender property, for selecting
 * that field.
 */
package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KProperty1

val ShowRemoveGenderProperty : KProperty1<CompleteProfileState, *>
    get() {
        val kProperty1Impl = CompleteProfileState::showRemoveGender
        return kProperty1Impl
    }

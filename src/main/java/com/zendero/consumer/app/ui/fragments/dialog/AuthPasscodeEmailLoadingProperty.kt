/*
 * Reads the passcodeEmailLoading flag straight from an AuthenticationState, returning it
 * unchanged.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AuthPasscodeEmailLoadingProperty {
    fun get(o: AuthenticationState): Boolean = o.passcodeEmailLoading
}

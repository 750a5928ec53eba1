/*
 * Reads the resetPasscodeLoading flag straight from an AuthenticationState, returning it
 * unchanged.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.AuthenticationState

internal object AuthResetPasscodeLoadingProperty {
    fun get(o: AuthenticationState): Boolean = o.resetPasscodeLoading
}

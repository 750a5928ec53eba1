/*
 * Reads the passcodeHashLoading flag straight from a ProfileState.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

internal object ProfilePasscodeHashLoadingProperty {
    fun get(o: ProfileState): Boolean = o.passcodeHashLoading
}

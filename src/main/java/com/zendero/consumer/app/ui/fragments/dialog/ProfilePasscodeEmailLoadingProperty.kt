/*
 * Reads the passcodeEmailLoading flag straight from a ProfileState.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

internal object ProfilePasscodeEmailLoadingProperty {
    fun get(o: ProfileState): Boolean = o.passcodeEmailLoading
}

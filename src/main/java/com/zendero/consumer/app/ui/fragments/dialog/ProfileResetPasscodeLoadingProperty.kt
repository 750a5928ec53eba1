/*
 * Reads the resetPasscodeLoading flag straight from a ProfileState.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.zendero.consumer.app.data.state.ProfileState

internal object ProfileResetPasscodeLoadingProperty {
    fun get(o: ProfileState): Boolean = o.resetPasscodeLoading
}

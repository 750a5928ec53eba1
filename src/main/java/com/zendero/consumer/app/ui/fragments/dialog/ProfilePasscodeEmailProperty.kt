/*
 * Reads the passcodeEmail request result from a ProfileState as an untyped Async.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.ProfileState

internal object ProfilePasscodeEmailProperty {
    fun get(o: ProfileState): Async<*> = o.passcodeEmail
}

/*
 * Reads the verifyActiveAccount request result from an AuthenticationState as an untyped Async.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.AuthenticationState

internal object AuthVerifyActiveAccountProperty {
    fun get(o: AuthenticationState): Async<*> = o.verifyActiveAccount
}

package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.AuthenticationState

/**
 * Accepts any AuthenticationState and does nothing with it.
 */
internal object AuthenticationStateNoOp : (AuthenticationState) -> Unit {
    override fun invoke(p1: AuthenticationState) {}
}

/*
 * Sign-out error callback: discards the Throwable and applies SignOutFailed to the view model
 * state.
 */
package com.zendero.consumer.app.data.view_model

internal class SignOutFailedHandler(private val viewModel: AuthenticationViewModel): (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        viewModel.setState(SignOutFailed)
    }
}

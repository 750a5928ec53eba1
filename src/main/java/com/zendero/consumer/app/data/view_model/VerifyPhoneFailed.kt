/*
 * An error callback that records the failure in the view model's state through
 * VerifyPhoneFailedUpdate.
 */
package com.zendero.consumer.app.data.view_model

internal class VerifyPhoneFailed(private val viewModel: AuthenticationViewModel) :
        Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.setState { VerifyPhoneFailedUpdate(it).invoke(this) }
    }
}

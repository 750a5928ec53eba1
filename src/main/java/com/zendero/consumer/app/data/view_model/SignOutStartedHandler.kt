/*
 * Subscribe callback for sign-out: ignores the Disposable and applies SignOutStarted, so
 * logOutLoading turns true.
 */
package com.zendero.consumer.app.data.view_model

import io.reactivex.disposables.Disposable

internal class SignOutStartedHandler(private val viewModel: AuthenticationViewModel): (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        viewModel.setState(SignOutStarted)
    }
}

/*
 * A subscribe callback that runs when a Disposable arrives and marks the view model's
 * AuthenticationState as loading.
 */
package com.zendero.consumer.app.data.view_model

import io.reactivex.disposables.Disposable

internal class VerifyPhoneLoadingStarted(private val viewModel: AuthenticationViewModel) :
        Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        viewModel.setState { copy(isLoading = true) }
    }
}

package com.zendero.consumer.app.data.view_model

import io.reactivex.disposables.Disposable

class SplashProfileLoadingHandler(private val viewModel: ProfileViewModel) : Function1<Disposable, Unit> {
    /**
     * Runs on subscription, so loading is true before any result arrives.
     */
    override fun invoke(disposable: Disposable) { viewModel.setState { copy(loading = true) } }
}

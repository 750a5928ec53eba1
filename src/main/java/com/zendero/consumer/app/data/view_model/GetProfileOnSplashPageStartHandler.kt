/*
 * Runs on subscription: ignores the Disposable and sets loading to true in the view model's state
 * through GetProfileOnSplashPageSetLoadingReducer.
 */
package com.zendero.consumer.app.data.view_model

import io.reactivex.disposables.Disposable

internal class GetProfileOnSplashPageStartHandler(
    private val viewModel: ProfileViewModel
) : kotlin.jvm.functions.Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        viewModel.setState { GetProfileOnSplashPageSetLoadingReducer(this) }
    }
}

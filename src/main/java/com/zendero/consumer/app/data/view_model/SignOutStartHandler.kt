/*
 * Applies SignOutStartReducer to raise logOutLoading when handed the sign-out stream's Disposable,
 * which is otherwise unused.
 */
package com.zendero.consumer.app.data.view_model

import io.reactivex.disposables.Disposable

class SignOutStartHandler(val viewModel: AuthenticationViewModel) :
    Function1<Disposable, Unit> {
    override operator fun invoke(disposable: Disposable) {
        viewModel.setState(SignOutStartReducer)
    }
}

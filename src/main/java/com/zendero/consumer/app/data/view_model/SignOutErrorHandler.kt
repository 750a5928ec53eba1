/*
 * On a sign-out error, applies SignOutErrorReducer; the throwable itself is ignored.
 */
package com.zendero.consumer.app.data.view_model

class SignOutErrorHandler(val viewModel: AuthenticationViewModel) :
    Function1<Throwable, Unit> {
    override operator fun invoke(e: Throwable) {
        viewModel.setState(SignOutErrorReducer)
    }
}

/*
 * Applies SignOutSuccessReducer once sign-out emits its response; the EmptyResponse content is not
 * read.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.EmptyResponse

class SignOutSuccessHandler(val viewModel: AuthenticationViewModel) :
    Function1<EmptyResponse, Unit> {
    override operator fun invoke(response: EmptyResponse) {
        viewModel.setState(SignOutSuccessReducer)
    }
}

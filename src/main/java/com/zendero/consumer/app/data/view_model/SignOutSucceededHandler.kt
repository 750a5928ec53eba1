/*
 * Success callback for sign-out; the EmptyResponse content is ignored and only SignOutSucceeded is
 * applied.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.EmptyResponse

internal class SignOutSucceededHandler(private val viewModel: AuthenticationViewModel): (EmptyResponse) -> Unit {

    override fun invoke(response: EmptyResponse) {
        viewModel.setState(SignOutSucceeded)
    }
}

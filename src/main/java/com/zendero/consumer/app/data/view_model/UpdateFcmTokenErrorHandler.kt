/*
 * Error callback that hands each Throwable to the view model's setState as an ErrorStateUpdate
 * reducer.
 */
package com.zendero.consumer.app.data.view_model

internal class UpdateFcmTokenErrorHandler(val viewModel: AuthenticationViewModel)
        : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.setState(ErrorStateUpdate(error))
    }
}

/*
 * Sign-out step that clears the temporary order and, once that clear completes, re-emits the same
 * EmptyResponse so the chain goes on.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.EmptyResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ClearTemporaryOrderOnSignOut(private val viewModel: AuthenticationViewModel): (EmptyResponse) -> ObservableSource<out EmptyResponse> {

    override fun invoke(it: EmptyResponse): ObservableSource<out EmptyResponse> {
        return viewModel.temporaryOrderRepository.clearTemporaryOrder().andThen(Observable.just(it))
    }
}

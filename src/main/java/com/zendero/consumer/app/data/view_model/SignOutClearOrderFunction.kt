/*
 * Clears the temporary order through the view model's repository, then re-emits the incoming
 * response unchanged once that clearing has completed.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.EmptyResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource

class SignOutClearOrderFunction(val viewModel: AuthenticationViewModel) :
    Function1<EmptyResponse, ObservableSource<out EmptyResponse>> {

    override operator fun invoke(response: EmptyResponse): ObservableSource<out EmptyResponse> {

        return viewModel.temporaryOrderRepository.clearTemporaryOrder()
            .andThen(Observable.just(response))
    }
}

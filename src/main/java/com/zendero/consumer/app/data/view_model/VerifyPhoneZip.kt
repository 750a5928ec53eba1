/*
 * Chains a profile response after the view model's preview request and an FCM token update,
 * passing the profile on only once both have emitted.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FcmTokenResponse
import com.zendero.consumer.app.data.model.ProfileResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class VerifyPhoneZip(val viewModel: AuthenticationViewModel,
                              val token: String,
                              val version: String)
    : (ProfileResponse) -> ObservableSource<out ProfileResponse> {


    // Waits for the preview and the FCM token update, then passes the profile response on.
    override fun invoke(it: ProfileResponse): ObservableSource<out ProfileResponse> {
        // Because Observable.just emits one item, zip yields at most one profile; an error from
        // either request fails the whole stream and the profile is never emitted.
        return Observable.zip(viewModel.getPreviewObservable(), viewModel.authRepository
                .updateFcmToken(token, version),  Observable.just(it), ::zipResult)
    }

    private fun zipResult(preview: EmptyResponse, fcm: FcmTokenResponse, login: ProfileResponse)
            : ProfileResponse {
        return login
    }
}

package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.ProfileResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource

// When a token is present, the FCM token is updated first and the profile is emitted afterwards.
class SplashProfileFcmUpdate(private val token: String?, private val viewModel: ProfileViewModel, private val fcmToken: String, private val version: String) : Function1<ProfileResponse, ObservableSource<out ProfileResponse>> {
    /**
     * Only token's nullness decides. concatMap holds the
     * profile until the update emits, so an update error fails the chain and an empty update emits
     * no profile.
     */
    override fun invoke(profile: ProfileResponse): ObservableSource<out ProfileResponse> = if (token != null) {
        viewModel.authRepository.updateFcmToken(fcmToken, version)
            .concatMap { Observable.just(profile) }
    } else Observable.just(profile)
}

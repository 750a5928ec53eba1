/*
 * Turns a ProfileResponse into a single-item Observable of VerifyProfile, which suits a flatMap
 * step. The profile is paired with the timestamp read from the view model's auth repository at the
 * moment of mapping.
 */
package com.zendero.consumer.app.data.view_model

import app.util.SessionStore
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.state.VerifyProfile
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class VerifyPhoneToVerifyProfile(private val viewModel: AuthenticationViewModel) :
        Function1<ProfileResponse, ObservableSource<out VerifyProfile>> {
    override fun invoke(it: ProfileResponse): ObservableSource<out VerifyProfile> {
        // The returned profile carries the locally stored preview setting
        val isLocalPreviewMenuOptionImage = SessionStore.instance.isLocalPreviewMenuOptionImage()
        // The !! throws a NullPointerException when the response has no data, and that surfaces as
        // an error in the stream.
        val profile: Profile = it.data!!.copy(previewMenuOptionImage = isLocalPreviewMenuOptionImage)
        val timeStamp = viewModel.authRepository.timestamp
        return Observable.just(VerifyProfile(profile, timeStamp))
    }
}

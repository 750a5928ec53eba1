/*
 * Saves the profile in the response's data through SessionStore.instance.saveProfile and re-emits
 * the response unchanged as a one-item Observable.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.ProfileResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.util.SessionStore

internal object VerifyPhoneMapper
    : (ProfileResponse) -> ObservableSource<out ProfileResponse> {

    override fun invoke(it: ProfileResponse)
            : ObservableSource<out ProfileResponse> {

        // A null data field throws NullPointerException here, before saving.
        SessionStore.instance.saveProfile(it.data!!)
        return Observable.just(it)
    }
}

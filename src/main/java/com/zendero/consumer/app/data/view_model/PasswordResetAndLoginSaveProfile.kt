/*
 * Saves the customer from a login response to SessionStore, then passes the same response on
 * unchanged as a one-item Observable.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.MultipleLoginResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.util.SessionStore

object PasswordResetAndLoginSaveProfile : Function1<MultipleLoginResponse, ObservableSource<out MultipleLoginResponse>> {

    override operator fun invoke(it: MultipleLoginResponse): ObservableSource<out MultipleLoginResponse> {
        // Throws NullPointerException if data or customer is null, so nothing is saved or emitted.
        SessionStore.instance.saveProfile(it.data!!.customer!!)

        return Observable.just(it)
    }
}

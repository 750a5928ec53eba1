/*
 * Passes the login response's customer to SessionStore.instance.saveProfile and then emits the
 * same response once through Observable.just.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.MultipleLoginResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.util.SessionStore

internal object VerifyLoginMapper
    : (MultipleLoginResponse) -> ObservableSource<out MultipleLoginResponse> {

    override fun invoke(it: MultipleLoginResponse)
            : ObservableSource<out MultipleLoginResponse> {

        // A null data or customer throws NullPointerException here, so nothing is saved and no
        // response is emitted.
        SessionStore.instance.saveProfile(it.data!!.customer!!)
        return Observable.just(it)
    }
}

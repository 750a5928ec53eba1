/*
 * Step returning an ObservableSource: it saves the response's customer into SessionStore, then
 * re-emits the same response unchanged.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.MultipleLoginResponse

import io.reactivex.Observable
import io.reactivex.ObservableSource

import app.util.SessionStore

internal object VerifyLoginSaveCustomer: (MultipleLoginResponse) -> ObservableSource<out MultipleLoginResponse> {

    override fun invoke(it: MultipleLoginResponse): ObservableSource<out MultipleLoginResponse> {
        // Both !! throw when data or customer is null, and nothing is saved then.
        SessionStore.instance.saveProfile(it.data!!.customer!!)
        return Observable.just(it)
    }
}

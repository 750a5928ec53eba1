/*
 * Stores the response's profile payload in SessionStore, then re-emits the same response so the
 * step fits inside a flatMap chain.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.ProfileResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.util.SessionStore

internal object ActiveAccountProfileSaver : (ProfileResponse) -> ObservableSource<out ProfileResponse> {

    override fun invoke(it: ProfileResponse): ObservableSource<out ProfileResponse> {
        // data must be non-null, otherwise this throws before anything is emitted.
        SessionStore.saveProfile(it.data!!)
        return Observable.just(it)
    }
}

package com.zendero.consumer.app.ui.activities

import app.util.SessionStore
import com.zendero.consumer.app.data.model.Authentication
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object AuthenticationSaver : (List<Authentication>) -> ObservableSource<Boolean> {
    override fun invoke(it: List<Authentication>): ObservableSource<Boolean> {
        // Only the first entry is stored. An empty list leaves the session untouched but still
        // emits true.
        if (it.isNotEmpty()) {
            SessionStore.userToken = it[0].apiToken
            SessionStore.userId = it[0].userId
        }
        return Observable.just(true)
    }
}

/**
 * The login check of the unread-order pipeline: the stored authentication goes into the session
 * as above, and with none stored the user is signed out, so onSignedOut runs first.
 */
internal fun AuthenticationInfoHandlerV2(authentications: List<Authentication>, onSignedOut: () -> Unit): ObservableSource<Boolean> {
    if (authentications.isEmpty()) onSignedOut()
    return AuthenticationSaver(authentications)
}

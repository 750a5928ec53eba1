package com.zendero.consumer.app.ui.activities

import app.util.SessionStore
import com.zendero.consumer.app.data.model.Authentication
import io.reactivex.Observable
import io.reactivex.ObservableSource
import org.threeten.bp.LocalDateTime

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
 * as above; when it has expired the user is signed out instead: onSignedOut runs and the session
 * is left as it is. A guest (none stored) keeps the location picked.
 */
internal fun AuthenticationInfoHandlerV2(authentications: List<Authentication>, onSignedOut: () -> Unit): ObservableSource<Boolean> {
    if (authentications.firstOrNull()?.expired?.isBefore(LocalDateTime.now()) == true) {
        onSignedOut()
        return Observable.just(true)
    }
    return AuthenticationSaver(authentications)
}

/*
 * Sign-out step run after the server answers: it wipes the local session, purchase flags and
 * cached order, then waits on the repository cache clear.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.order.CacheOrder

import io.reactivex.Observable
import io.reactivex.ObservableSource

import app.util.SessionStore
import app.util.ioToMainThread

internal class ClearSessionOnSignOut(private val viewModel: AuthenticationViewModel, private val isOpenGps: Boolean): (EmptyResponse) -> ObservableSource<out EmptyResponse> {

    override fun invoke(it: EmptyResponse): ObservableSource<out EmptyResponse> {
        // Blank session values at NoLogin level; the preview-image flag is read and written back,
        // so sign-out keeps it.
        SessionStore.instance.saveUserSession("","", Level.NoLogin.value, "", SessionStore.instance.isLocalPreviewMenuOptionImageState)

        SessionStore.instance.resetPurchaseFlags()
        CacheOrder.clear()

        // andThen holds the same response back until clearCache completes, and a clearCache error
        // is emitted in its place.
        return viewModel.authRepository.clearCache(isOpenGps).ioToMainThread().andThen(Observable.just(it))
    }
}

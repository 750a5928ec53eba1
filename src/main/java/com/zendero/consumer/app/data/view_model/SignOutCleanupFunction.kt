/*
 * Wipes local sign-in data on sign-out and passes the response on after the repository cache is
 * cleared. Session, purchase flags, cached order and badges are reset as soon as invoke runs; only
 * clearCache belongs to the returned stream.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.order.CacheOrder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.util.SessionStore
import app.util.ioToMainThread

class SignOutCleanupFunction(val viewModel: AuthenticationViewModel, val isOpenGps: Boolean) :
    Function1<EmptyResponse, ObservableSource<out EmptyResponse>> {

    override operator fun invoke(response: EmptyResponse): ObservableSource<out EmptyResponse> {

        with(SessionStore.instance) {
            // Keeps the stored GPS flag from isGpsOpened(), not the isOpenGps field, while the
            // other session fields become blank and the level becomes NoLogin.
            saveUserSession("", "", Level.NoLogin.value, "", isGpsOpened())
            resetPurchaseFlags()
        }

        CacheOrder.clear()

        viewModel.badgesRepository.saveBadges(
            Badges(
                0,
                0,
                0,
                0,
                0,
                dineInBadge = false,
                dineInFreeMealBadge = false,
                dineInBookBadge = false,
                dineInCoin = 0
            )
        )

        return viewModel.authRepository.clearCache(isOpenGps)
            .ioToMainThread()
            .andThen(Observable.just(response))
    }
}

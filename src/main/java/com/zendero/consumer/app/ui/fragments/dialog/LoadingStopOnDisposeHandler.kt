/*
 * Reports loading as finished, calling the callback with false, whenever a subscription is
 * disposed.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import io.reactivex.disposables.Disposable

internal class LoadingStopOnDisposeHandler(
    private val onLoadingChanged: (Boolean) -> Unit
) : (Disposable) -> Unit {
    override fun invoke(subscription: Disposable) {
        onLoadingChanged.invoke(false)
    }
}

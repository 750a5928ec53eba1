/*
 * Takes the subscription's disposable, ignores it, and switches loading on.
 */
package com.zendero.consumer.app.data.repositories

import io.reactivex.disposables.Disposable

internal class ShowLoadingOnStart(private val loadingStatus: (Boolean) -> Unit) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) { loadingStatus(true) }
}

/*
 * Sets loading to true when the current-order subscription starts; the Disposable is unused.
 */
package com.zendero.consumer.app.data.repositories

import io.reactivex.disposables.Disposable

private class CurrentOrderStartLoading(private val loadingStatus: (Boolean) -> Unit) :
  Function1<Disposable, Unit> {
  override fun invoke(disposable: Disposable) {
    loadingStatus(true)
  }
}

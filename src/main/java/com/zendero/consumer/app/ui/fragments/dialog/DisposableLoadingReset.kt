package com.zendero.consumer.app.ui.fragments.dialog

import io.reactivex.disposables.Disposable

/**
 * Clears the loading flag when invoked with a disposable.
 */
private class DisposableLoadingReset(
  private val setLoading: (Boolean) -> Unit
) : (Disposable) -> Unit {
  override fun invoke(disposable: Disposable) {
    // The disposable is ignored; any call clears the loading flag.
    setLoading(false)
  }
}

/*
 * Accepts a Disposable and does nothing; serves as a subscription hook.
 */
package com.zendero.consumer.app.ui.fragments.me

import io.reactivex.disposables.Disposable

internal object NoOpDisposableConsumer : (Disposable) -> Unit {
  public override fun invoke(it: Disposable) {
  }
}

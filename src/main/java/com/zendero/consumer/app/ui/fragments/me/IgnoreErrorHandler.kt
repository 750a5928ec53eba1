/*
 * Error callback that swallows every Throwable passed to it.
 */
package com.zendero.consumer.app.ui.fragments.me

internal object IgnoreErrorHandler : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {}
}

/*
 * Prints each received throwable's stack trace; the error is not rethrown.
 */
package com.zendero.consumer.app.ui.fragments.place.order

internal object ErrorPrinter:(Throwable) -> Unit{
  override fun invoke(throwable:Throwable) {
    throwable.printStackTrace()
  }
}

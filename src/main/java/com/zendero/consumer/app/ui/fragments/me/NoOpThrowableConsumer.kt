/*
 * Ignores every Throwable it receives; serves as a do-nothing error handler.
 */
package com.zendero.consumer.app.ui.fragments.me

internal object NoOpThrowableConsumer : (Throwable) -> Unit {
  public override fun invoke(it: Throwable) {
  }
}

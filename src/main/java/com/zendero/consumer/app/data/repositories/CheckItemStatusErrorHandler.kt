/*
 * Forwards each throwable unchanged to the supplied error callback.
 */
package com.zendero.consumer.app.data.repositories

private class CheckItemStatusErrorHandler(
  private val error: (Throwable) -> Unit
) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    error(throwable)
  }
}

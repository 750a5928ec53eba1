package com.zendero.consumer.app.ui.fragments.dialog

/**
 * Error handler that ignores the error.
 */
private object NoOpErrorHandler : (Throwable) -> Unit {
  /**
   * The body is empty, so the error is neither logged nor rethrown.
   */
  override fun invoke(error: Throwable) {}
}

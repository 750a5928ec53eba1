package com.zendero.consumer.app.ui.fragments.dialog

/**
 * Determines when a countdown has finished.
 */
private class CountdownFinishedPredicate(
  private val expirySeconds: Int
) : (Long) -> Boolean {
  override fun invoke(it: Long): Boolean {
    // This is true once the tick reaches expiry, e.g. tick 60 of 60.
    return it.toInt() >= expirySeconds
  }
}

/*
 * Splits an (available, menu) pair and passes both parts to the two-argument callback.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Menu

private class CheckMenuItemStatusResult(private val callback: (Boolean, Menu?) -> Unit) : Function1<Pair<Boolean, Menu?>, Unit> {
  override fun invoke(data: Pair<Boolean, Menu?>) {
    callback(data.first, data.second)
  }
}

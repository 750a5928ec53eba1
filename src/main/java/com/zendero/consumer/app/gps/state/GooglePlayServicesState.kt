/*
 * MvRx state holding the optional Play Services install flag and check result.
 */
package com.zendero.consumer.app.gps.state

import com.airbnb.mvrx.MvRxState

data class GooglePlayServicesState(
  val state: State? = null
) : MvRxState {
  data class State(
    val installed: Boolean = false,
    val result: Int = -1
  )
}

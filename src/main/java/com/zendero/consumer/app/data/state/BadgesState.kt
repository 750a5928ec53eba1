/*
 * MvRx state holding Badges as an Async value, which starts Uninitialized until replaced by
 * Loading, Success or Fail.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Badges

data class BadgesState(
    val badges: Async<Badges> = Uninitialized
) : MvRxState

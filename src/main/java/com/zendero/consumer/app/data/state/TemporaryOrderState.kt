/*
 * MvRx state holding one Async<Boolean> result, finish, which starts Uninitialized.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class TemporaryOrderState(
        val finish: Async<Boolean> = Uninitialized
): MvRxState

/*
 * MvRx state with a single Boolean event flag, false by default.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.MvRxState

data class ApiButtonState(
    val onEvent: Boolean = false
) : MvRxState

/*
 * MvRx state whose only field, an optional GlobalState.OneTime Boolean, defaults to null.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.MvRxState

data class AnalyticsState(
    val onEvent: GlobalState.OneTime<Boolean>? = null
) : MvRxState

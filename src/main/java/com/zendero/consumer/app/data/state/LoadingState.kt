/*
 * Immutable MvRx state that holds a loading flag and an optional finish value, both empty by
 * default.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.MvRxState

data class LoadingState(
    val isLoading: Boolean = false,
    val finish: GlobalState.OneTime<Boolean>? = null
) : MvRxState

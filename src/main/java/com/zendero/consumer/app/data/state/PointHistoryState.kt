/*
 * Holds screen state for three separate history requests: points, cash and spend cash. Each pairs
 * an Async result with its own loading flag, and all start as Uninitialized and false.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.CashHistory
import com.zendero.consumer.app.data.model.PointHistory
import com.zendero.consumer.app.data.model.SpendCashHistory

/**
 * Each request has its own flag, so one history can load or fail without changing the other two.
 */
data class PointHistoryState(
    val pointHistoryRequest: Async<PointHistory> = Uninitialized,
    val loading: Boolean = false,
    val cashHistoryRequest: Async<CashHistory> = Uninitialized,
    val cashLoading: Boolean = false,
    val spendCashHistoryRequest: Async<SpendCashHistory> = Uninitialized,
    val spendCashLoading: Boolean = false
) : MvRxState

/*
 * MvRx state for payment methods: a loading flag plus page data and an error, each
 * GlobalState.OneTime or null.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.state.GlobalState

data class PaymentMethodState(
    val loading: Boolean = false,
    val pageData: GlobalState.OneTime<PageData>? = null,
    val throwable: GlobalState.OneTime<Throwable>? = null
) : MvRxState

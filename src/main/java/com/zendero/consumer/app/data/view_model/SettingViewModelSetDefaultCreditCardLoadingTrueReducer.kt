package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.SettingState

/**
 * This is a MvRx Reducer that sets the state of the view to "is loading"
 */
object SettingViewModelSetDefaultCreditCardLoadingTrueReducer :
    (SettingState) -> SettingState {
    /**
     * Same isPaymentLoading flag as the payment-loading reducers, so either pair toggles it.
     */
    override fun invoke(s: SettingState) = s.copy(isPaymentLoading = true)
}

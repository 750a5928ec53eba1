/*
 * Applies a SetPaymentSuccessReducer built from the held response through model.setState, and does
 * not read the state passed to invoke.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.SettingPaymentResponse
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelSetPaymentHandler(private val model: SettingViewModel, private val response: SettingPaymentResponse) : (SettingState) -> Unit {
    override fun invoke(state: SettingState) {
        model.setState(SettingViewModelSetPaymentSuccessReducer(response))
    }
}

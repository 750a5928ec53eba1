/*
 * Unwraps response.data with !!, so data must be non-null or invoke throws NullPointerException
 * instead of updating payment.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Success
import com.zendero.consumer.app.data.model.SettingPaymentResponse
import com.zendero.consumer.app.data.state.SettingState

class SettingViewModelSetPaymentSuccessReducer(private val response: SettingPaymentResponse) : (SettingState) -> SettingState {
    override fun invoke(s: SettingState) = s.copy(payment = Success(response.data!!))
}

/*
 * Property reference to SettingState.payment, an Async value; get casts the receiver to
 * SettingState and returns that field.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.SettingState
import kotlin.jvm.internal.PropertyReference1Impl

internal object PaymentProperty : PropertyReference1Impl(SettingState::class.java, "payment", "getPayment()Lcom/airbnb/mvrx/Async;", 0) {
    public override fun get(`receiver`: Any?): Any? = (receiver as SettingState).payment
}

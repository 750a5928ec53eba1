/*
 * Property reference to PaymentState.checkPayment, an Async value; get casts the receiver to
 * PaymentState and returns that field unchanged.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.PaymentState
import kotlin.jvm.internal.PropertyReference1Impl

internal object CheckPaymentProperty : PropertyReference1Impl(PaymentState::class.java, "checkPayment", "getCheckPayment()Lcom/airbnb/mvrx/Async;", 0) {
    public override fun get(`receiver`: Any?): Any? = (receiver as PaymentState).checkPayment
}

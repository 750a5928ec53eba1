/*
 * Property reference to PaymentState.btClientToken, an Async value; get casts its receiver to
 * PaymentState, so any other receiver type throws.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.PaymentState
import kotlin.jvm.internal.PropertyReference1Impl

internal object BtClientTokenProperty : PropertyReference1Impl(PaymentState::class.java, "btClientToken", "getBtClientToken()Lcom/airbnb/mvrx/Async;", 0) {
    public override fun get(`receiver`: Any?): Any? = (receiver as PaymentState).btClientToken
}

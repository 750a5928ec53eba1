/*
 * Property reference to PaymentState.loading, a Boolean; get casts the receiver to PaymentState
 * and returns the boxed flag.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.state.PaymentState
import kotlin.jvm.internal.PropertyReference1Impl

internal object LoadingProperty : PropertyReference1Impl(PaymentState::class.java, "loading", "getLoading()Z", 0) {
    public override fun get(`receiver`: Any): Any? = (receiver as PaymentState).loading
}

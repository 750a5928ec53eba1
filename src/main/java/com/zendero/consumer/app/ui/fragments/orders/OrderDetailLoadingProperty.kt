/*
 * Property reference to OrderState.orderDetailLoading. get casts the receiver to OrderState, so a
 * receiver of any other type throws ClassCastException.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.state.OrderState
import kotlin.jvm.internal.PropertyReference1Impl

internal object OrderDetailLoadingProperty :
    PropertyReference1Impl(OrderState::class.java, "orderDetailLoading", "getOrderDetailLoading()Z",
        0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderState).orderDetailLoading
    }
}

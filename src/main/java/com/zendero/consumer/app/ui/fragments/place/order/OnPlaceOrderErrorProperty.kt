package com.zendero.consumer.app.ui.fragments.place.order

import app.holding.HoldingOrderState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading onPlaceOrderError, a GlobalState.OneTime value, from a
 * HoldingOrderState; get casts its receiver, so other types throw.
 */
internal object OnPlaceOrderErrorProperty : PropertyReference1Impl(HoldingOrderState::class.java, "onPlaceOrderError", "getOnPlaceOrderError()Lcom/zendero/consumer/app/data/state/GlobalState\$OneTime;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HoldingOrderState).onPlaceOrderError
    }
}

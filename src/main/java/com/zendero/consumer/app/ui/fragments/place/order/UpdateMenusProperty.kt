/*
 * Property reference reading updateMenus, a GlobalState.OneTime value, from a HoldingOrderState;
 * get casts its receiver, so other types throw.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.holding.HoldingOrderState
import kotlin.jvm.internal.PropertyReference1Impl

internal object UpdateMenusProperty : PropertyReference1Impl(HoldingOrderState::class.java, "updateMenus", "getUpdateMenus()Lcom/zendero/consumer/app/data/state/GlobalState\$OneTime;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HoldingOrderState).updateMenus
    }
}

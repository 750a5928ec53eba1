package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading order, a GlobalState.OneTime value, from a RestaurantMenuItemState;
 * get casts its receiver, so other types throw.
 */
internal object OrderProperty : PropertyReference1Impl(RestaurantMenuItemState::class.java, "order", "getOrder()Lcom/zendero/consumer/app/data/state/GlobalState\$OneTime;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RestaurantMenuItemState).order
    }
}

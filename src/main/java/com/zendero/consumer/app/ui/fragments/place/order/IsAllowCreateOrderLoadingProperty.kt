package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.OrderState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading the Boolean isAllowCreateOrderLoading from an OrderState; get casts
 * its receiver, so a non-OrderState throws.
 */
internal object IsAllowCreateOrderLoadingProperty : PropertyReference1Impl(OrderState::class.java, "isAllowCreateOrderLoading", "isAllowCreateOrderLoading()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as OrderState).isAllowCreateOrderLoading
    }
}

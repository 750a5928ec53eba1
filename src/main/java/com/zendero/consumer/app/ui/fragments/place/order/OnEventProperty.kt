package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.ApiButtonState
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference reading the Boolean onEvent from an ApiButtonState; get casts its receiver,
 * so other types throw.
 */
internal object OnEventProperty : PropertyReference1Impl(ApiButtonState::class.java, "onEvent", "getOnEvent()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ApiButtonState).onEvent
    }
}

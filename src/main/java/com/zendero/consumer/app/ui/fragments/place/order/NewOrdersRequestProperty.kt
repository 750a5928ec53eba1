/*
 * Holds a reference to OrderState.newOrdersRequest as a KProperty1 whose value is an Async of any
 * type.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.state.OrderState
import kotlin.reflect.KProperty1

val NewOrdersRequestProperty: KProperty1<OrderState, Async<*>> =
    OrderState::newOrdersRequest

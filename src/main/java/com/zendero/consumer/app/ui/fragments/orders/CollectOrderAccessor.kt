/*
 * Holds a property reference that reads collectOrder from an OrderState.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.data.state.OrderState

private val CollectOrderAccessor = OrderState::collectOrder

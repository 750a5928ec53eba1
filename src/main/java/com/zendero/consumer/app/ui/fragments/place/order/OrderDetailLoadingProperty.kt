/*
 * Property reference that reads orderDetailLoading from an OrderState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.data.state.OrderState

private val OrderDetailLoadingProperty =  OrderState::orderDetailLoading

/*
 * Property reference that reads orderPriceData from a PlaceOrderState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

private val OrderPriceDataProperty =  PlaceOrderState::orderPriceData

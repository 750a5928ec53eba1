/*
 * Property reference that reads errorMenus from a PlaceOrderState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

private val ErrorMenusProperty = PlaceOrderState::errorMenus

/*
 * Property reference that reads showSnackBar from a PlaceOrderState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

private val ShowSnackBarProperty = PlaceOrderState::showSnackBar

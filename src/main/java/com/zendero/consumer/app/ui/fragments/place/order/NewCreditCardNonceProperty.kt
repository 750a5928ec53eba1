/*
 * Property reference that reads newCreditCardNonce from a PlaceOrderState.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import app.order.model.PlaceOrderState

private val NewCreditCardNonceProperty =  PlaceOrderState::newCreditCardNonce

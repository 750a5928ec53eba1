/*
 * Chooses the alert shown before placing an order: a positive maxNumber yields LimitedItems, and
 * anything else defers to AlertType.resolveAlertType.
 */
package com.zendero.consumer.app.ui.fragments.cart

import kotlinx.parcelize.Parcelize

sealed class PlaceOrderAlertType : AlertType() {

    @Parcelize
    data class LimitedItems(val qty: Int) : PlaceOrderAlertType()

    companion object {

        fun create(qty: Int, maxNumber: Int, minAmount: Int, maxAmount: Int, remaining: Int, remainingLTO: Int): AlertType? {
            return when {
                // Carries remainingLTO, not qty, as the limited amount.
                maxNumber > 0 -> LimitedItems(remainingLTO)
                else -> AlertType.resolveAlertType(qty, maxNumber, minAmount, maxAmount, remaining)
            }
        }
    }
}

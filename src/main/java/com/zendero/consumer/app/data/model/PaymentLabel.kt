/*
 * Closed set of three singleton objects, each holding one fixed string in label.
 */
package com.zendero.consumer.app.data.model

sealed class PaymentLabel(val label: String) {
    object img : PaymentLabel("payment_credit_card_image")
    object digits : PaymentLabel("payment_credit_card_last_four")
    object default_ : PaymentLabel("payment_default")
}

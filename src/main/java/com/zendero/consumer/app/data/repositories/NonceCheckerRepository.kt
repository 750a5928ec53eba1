/*
 * Contract for caching the last payment nonce with its card details and payment type, checking
 * whether it has expired, and running a countdown that reports expiry.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.Payload
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

interface NonceCheckerRepository {
    fun clearNonce(isStart: Boolean = false)
    fun setNonce(data: Payload?, isGoogle: Boolean, paymentType: PaymentType)
    fun changePaymentType(paymentType: PaymentType)
    fun getLastNonce(defaultNonce: String?): String?
    fun getLastPaymentLogo(defaultLogo: String?): String?
    fun getLastFourDigit(defaultLastDigit: String?): String?
    fun getLastPaymentType(defaultPayment: String?): String?
    fun isExpireNonce(): Boolean
    fun startCountDown()
    fun stopCountDown()
    /**
     * The registered callback is what the countdown calls on each tick, so set it before
     * startCountDown.
     */
    fun onNonceExpireCallback(callback: ((isExpire: Boolean) -> Unit)? = null)
}

/*
 * Keeps the last payment nonce, image, last four digits, payment type and a Google flag in
 * SharedPreferences, plus an expiry timestamp written with each saved nonce. isExpireNonce
 * compares that timestamp with the clock; a one-second RxJava interval repeats the check and
 * pushes each result to the callback stored by onNonceExpireCallback, stopping on expiry or once
 * the timestamp is gone, so register the callback before startCountDown.
 */
package com.zendero.consumer.app.data.repositories

import android.content.SharedPreferences

import com.zendero.consumer.app.data.model.Payload
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

import app.util.ioToMainThread

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class NonceCheckerRepositoryImpl(private val sh: SharedPreferences) : NonceCheckerRepository {
    companion object {
        private const val LAST_CARD_TYPE = "LAST_CARD_TYPE"
        private const val LAST_TIME_STAMP = "LAST_TIME_STAMP"
        private const val LAST_NONCE = "LAST_NONCE"
        private const val LAST_IMAGE = "LAST_IMAGE"
        private const val LAST_FOUR_DIGIT = "LAST_FOUR_DIGIT"
        private const val LAST_PAYMENT_TYPE = "LAST_PAYMENT_TYPE"
    }

    /**
     * Non-null while a countdown runs; startCountDown checks it to avoid a second interval.
     */
    private var compositeDisposable: Disposable? = null
    private var onNonceExpireCallback: ((Boolean) -> Unit)? = null

    private fun isNeedToRunTimer(): Boolean {
        return sh.contains(LAST_TIME_STAMP)
    }

    override fun changePaymentType(paymentType: PaymentType) {
        sh.edit().apply {
            putString(LAST_PAYMENT_TYPE, when (paymentType) {
                PaymentType.DinCash -> "cash"
                PaymentType.CARD -> "credit_card"
                else -> "none"
            })
        }.apply()
    }

    override fun clearNonce(isStart: Boolean) {
        // On start-up a nonce saved with the Google flag survives; otherwise clear() wipes every
        // key in this SharedPreferences, not only the ones above.
        if (isStart && sh.getString(LAST_CARD_TYPE, "") == "google") {
            return
        }
        sh.edit().clear().apply()
    }

    override fun setNonce(data: Payload?, isGoogle: Boolean, paymentType: PaymentType) {
        sh.edit().apply {
            // A null payload or nonce removes nonce, image, expiry and digits, yet the payment
            // type is still written and the Google flag follows isGoogle alone.
            if (data?.nonce == null) {
                remove(LAST_NONCE)
            } else {
                putString(LAST_NONCE, data.nonce)
            }
            putString(LAST_PAYMENT_TYPE, when (paymentType) {
                PaymentType.DinCash -> "cash"
                PaymentType.CARD -> "credit_card"
                else -> "none"
            })
            if (data?.nonce == null) {
                remove(LAST_IMAGE)
            } else {
                // An empty img falls back to the drawable's toString, else to an empty string,
                // which getLastPaymentLogo then treats as unset.
                var image = data.img.ifEmpty { null }
                if (image == null) {
                    image = (data.drawable?.toString() ?: "")
                }
                putString(LAST_IMAGE, image)
            }
            if (data?.nonce == null) {
                remove(LAST_TIME_STAMP)
            } else {
                // Expiry is save time plus 7,800,000 ms, that is 130 minutes; saving at t=1,000
                // makes isExpireNonce true from t=7,801,000 on.
                putLong(LAST_TIME_STAMP, System.currentTimeMillis() + 7800000)
            }
            if (data?.nonce == null) {
                remove(LAST_FOUR_DIGIT)
            } else {
                putString(LAST_FOUR_DIGIT, data.digits)
            }
            if (isGoogle) {
                putString(LAST_CARD_TYPE, "google")
            } else {
                remove(LAST_CARD_TYPE)
            }
        }.apply()
    }

    override fun getLastNonce(defaultNonce: String?): String? {
        // A missing key or an empty stored string returns defaultNonce; the other getters below
        // behave the same way.
        return sh.getString(LAST_NONCE, "").let {
            if (it.isNullOrEmpty()) {
                defaultNonce
            } else {
                it
            }
        }
    }

    override fun getLastPaymentType(defaultPayment: String?): String? {
        return sh.getString(LAST_PAYMENT_TYPE, "").let {
            if (it.isNullOrEmpty()) {
                defaultPayment
            } else {
                it
            }
        }
    }

    override fun getLastPaymentLogo(defaultLogo: String?): String? {
        return sh.getString(LAST_IMAGE, "").let {
            if (it.isNullOrEmpty()) {
                defaultLogo
            } else {
                it
            }
        }
    }

    override fun getLastFourDigit(defaultLastDigit: String?): String? {
        return sh.getString(LAST_FOUR_DIGIT, "").let {
            if (it.isNullOrEmpty()) {
                defaultLastDigit
            } else {
                it
            }
        }
    }

    override fun isExpireNonce(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val nonceExpireTime: Long? = if (sh.contains(LAST_TIME_STAMP))
            sh.getLong(LAST_TIME_STAMP, System.currentTimeMillis())
        else
            null
        // No stored timestamp counts as not expired.
        return nonceExpireTime != null && currentTimeMillis >= nonceExpireTime
    }

    override fun onNonceExpireCallback(callback: ((isExpire: Boolean) -> Unit)?) {
        this.onNonceExpireCallback = callback
        // Reports the current state immediately, so a new listener learns of an already expired
        // nonce without waiting for a tick.
        callback?.invoke(isExpireNonce())
    }

    override fun startCountDown() {
        if (!isNeedToRunTimer()) {
            return
        }
        // No timer starts if one is already running or the nonce has already expired; the first
        // tick arrives one second after subscription.
        if (compositeDisposable == null && !isExpireNonce()) {
            compositeDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .map { isExpireNonce() }
                    .ioToMainThread()
                    .subscribe({ isExpire ->
                        onNonceExpireCallback?.invoke(isExpire)
                        // Also stops when setNonce or clearNonce removed the timestamp during the
                        // countdown.
                        if (isExpire || !isNeedToRunTimer())
                            stopCountDown()
                    }, Throwable::printStackTrace)
        }
    }

    /**
     * Nulling the handle after dispose lets a later startCountDown create a fresh interval.
     */
    override fun stopCountDown() {
        if (compositeDisposable == null) {
            return
        }
        compositeDisposable?.dispose()
        compositeDisposable = null
    }
}

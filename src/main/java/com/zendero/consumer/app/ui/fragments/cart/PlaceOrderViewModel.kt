/*
 * Holds the MvRx state for placing an order. It copies each order price from OrderPriceSource into
 * PlaceOrderState, and it turns profile settings and Braintree nonces into a Payload and an
 * updated settings list. It also maps order error codes to one-time UI events. Failures are
 * counted in retryCount and pushed through retrySubject, whose subscriber raises showReopen once
 * the count reaches maxRetries. Payment, amount and profile changes go to the repository, and
 * currentPayment in state comes back only from its order price stream.
 */
package com.zendero.consumer.app.ui.fragments.cart

import android.content.Context
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.GooglePayCardNonce
import com.braintreepayments.api.PaymentMethodNonce
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.OrderErrorResponse
import com.zendero.consumer.app.data.model.Payload
import com.zendero.consumer.app.data.model.PaymentLabel
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.discover.PaymentType
import io.reactivex.subjects.PublishSubject
import app.order.model.OrderPriceSource
import app.order.model.PlaceOrderState
import org.koin.android.ext.android.inject
import app.util.DateFormatter2
import app.util.ErrorCode
import app.util.SoldOutAnalyzer
import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeBoolean
import app.util.toOneTimeList
import app.util.toOneTimeSavedItem
import app.util.toOneTimeSoldOut
import app.util.toOneTimeString

/**
 * repo is both the source of order price updates and the target for amount, payment and profile
 * changes; nonceRepo receives each saved payload.
 */
class PlaceOrderViewModel(
    initialState: PlaceOrderState,
    private val repo: OrderPriceSource,
    val nonceRepo: NonceCheckerRepository
) :
    BaseViewModel<PlaceOrderState>(initialState) {

    /**
     * Raised only by the fallback branch of handleOrderError and by showError, and reset to 0 by
     * the retrySubject subscriber after showReopen is emitted.
     */
    private var retryCount = 0
    private val maxRetries: Int = 4
    private var nonceValue: String? = null
    private var retrySubject: PublishSubject<Int> = PublishSubject.create()

    init {
        // Each emission is the current count; for example, a fourth showError call pushes 4, which
        // meets maxRetries, so showReopen fires and counting starts over from 0.
        retrySubject.ioToMainThread().subscribe {
            if (it >= maxRetries) {
                setState {
                    copy(showReopen = true.toOneTimeBoolean())
                }
                retryCount = 0
            }
        }.bindView(this)

        // Every price emission replaces currentPayment and republishes the price as a one-time
        // item; the empty error handler drops errors, and any error ends this subscription.
        repo.observeOrderPrice().ioToMainThread()
            .subscribe({ orderPrice ->
                setState {
                    copy(currentPayment = orderPrice.payment, orderPriceData = orderPrice.toOneTimeSavedItem())
                }
            }, {})
            .bindView(this)
    }

    /**
     * A Google Pay nonce uses its own nonce string as the image and its lastFour as digits; a
     * CardNonce uses the passed image and its lastFour; any other nonce keeps the passed image
     * with empty digits. The payload goes to state and to nonceRepo along with the Google Pay flag
     * and the state's currentPayment.
     */
    private fun savePayload(context: Context, nonce: PaymentMethodNonce, payloadId: Int, image: String?) {
        val isGPay = nonce is GooglePayCardNonce
        val nonceImage = if (isGPay) {
            nonce.string
        } else {
            image
        }
        val digits = if (isGPay) {
            (nonce as GooglePayCardNonce).lastFour // for gPay
        } else if (nonce is CardNonce) {
            (nonce).lastFour // for new credit card
        } else {
            ""
        }
        val payload = Payload(nonceImage, "", digits, payloadId)

        withState {
            setPayload(payload = payload)
            nonceRepo.setNonce(
                payload,
                nonce is GooglePayCardNonce,
                it.currentPayment
            )
        }
    }

    /**
     * Builds one payload across all settings. The default-payment setting maps null to NONE,
     * "cash" to DinCash and anything else to CARD. Image and digits are filled only from non-null
     * values, and unmatched names are ignored. An empty list still sets a payload with a null
     * image and empty digits.
     */
    fun applyProfileSettings(setting: List<ProfileSettingResponse.ProfileSetting>) {
        val payload = Payload(null, "", "")
        setting.forEach {
            when (it.setting.name) {
                PaymentLabel.default_.label -> {
                    setPayment(
                        when (it.value) {
                            null -> PaymentType.NONE
                            "cash" -> PaymentType.DinCash
                            else -> PaymentType.CARD
                        }
                    )
                }
                PaymentLabel.img.label -> {
                    it.value?.let { v -> payload.img = v }
                }
                PaymentLabel.digits.label -> {
                    it.value?.let { v -> payload.digits = v }
                }
            }
        }
        setPayload(payload)
    }

    fun setErrorAndOrderMenus(errorMenus: List<Menu>, orderMenus: List<CacheMenu>) {
        setState {
            copy(soldOutOrRunningOutMenus = SoldOutAnalyzer.analyze(errorMenus, orderMenus).toOneTimeSoldOut())
        }
    }

    /**
     * The codes ErrorCode20002 and ErrorCode20004 show the server message, ErrorCode20007
     * publishes the error menus, and ErrorCode20005 publishes closing and pickup times, with
     * pickup defaulting to "0". Any other code adds one to retryCount and shows defaultError.
     * Every branch then emits the count, so only the fallback moves toward showReopen.
     */
    fun handleOrderError(error: OrderErrorResponse, defaultError: String) {
        when (error.status.errorCode) {
            ErrorCode.ErrorCode20002.code -> {
                setState {
                    copy(showSnackBar = error.status.message.toOneTimeString())
                }
            }
            ErrorCode.ErrorCode20007.code -> {
                error.data?.let { errorData ->
                    setState {
                        copy(errorMenus = errorData.menus!!.toOneTimeList())
                    }
                }
            }
            ErrorCode.ErrorCode20005.code -> {
                error.data?.let { errorData ->
                    setState {
                        copy(
                            closingTime = DateFormatter2.formatDisplayDate(errorData.restaurant!!.closingTime).toOneTimeString(),
                            pickUpTime = (errorData.restaurant.pickupWaitingTime
                                ?: "0").toOneTimeString()
                        )
                    }
                }
            }
            ErrorCode.ErrorCode20004.code -> {
                setState {
                    copy(showSnackBar = error.status.message.toOneTimeString())
                }
            }
            else -> {
                retryCount++
                setState {
                    copy(showSnackBar = defaultError.toOneTimeString())
                }
            }
        }
        retrySubject.onNext(retryCount)
    }

    fun showError(string: String) {
        // The count is incremented before emitting, so every call moves toward showReopen.
        retrySubject.onNext(++retryCount)
        setState {
            copy(showSnackBar = string.toOneTimeString())
        }
    }

    fun setAmount(d: Double) {
        repo.setAmount(d)
    }

    fun setPayload(payload: Payload) {
        setState {
            copy(
                currentPayLoad = payload
            )
        }
    }

    fun selectPayment(type: PaymentType) {
        setPayment(type)
    }

    /**
     * Both selectPayment and applyProfileSettings route here; state is not touched directly.
     */
    fun setPayment(payment: PaymentType) {
        repo.setPayment(payment)
    }

    fun setProfile(profile: Profile) {
        repo.setProfile(profile)
    }

    /**
     * Both fields get the same list, but updatePaymentNonce later replaces only currentCreditInfo,
     * so record keeps the list as it was set here.
     */
    fun setProfileSetting(settings: List<ProfileSettingResponse.ProfileSetting>) {
        setState {
            copy(
                currentCreditInfo = settings,
                record = settings
            )
        }
    }

    fun updatePaymentNonce(context: Context, id: Int, nonce: PaymentMethodNonce, payloadId: Int) {
        // Default nonces are stored as null.
        nonceValue = if (nonce.isDefault) {
            null
        } else {
            nonce.string
        }
        withState {
            // Publish the nonce as a new card when no last four digits are saved yet
            var isEmptyLastFourDigits = true
            // Any last-four setting with a value marks digits as saved. A null value combined with
            // a positive id and a non-Google Pay nonce publishes the nonce as a new card.
            for (item in it.currentCreditInfo) {
                if (item.setting.name == "payment_credit_card_last_four") {
                    if (item.value != null) {
                        isEmptyLastFourDigits = false
                    }
                    if (item.value == null && id > 0 && nonce !is GooglePayCardNonce) {
                        setState {
                            copy(newCreditCardNonce = nonce.string.toOneTimeString())
                        }
                    }
                }
            }
            // The condition groups as (non-default and digits saved) or id <= 0. So id 0 always
            // passes the nonce string as the image, while id 5 with a default nonce passes null.
            savePayload(context, nonce, payloadId, if (!nonce.isDefault && !isEmptyLastFourDigits || id <= 0) nonce.string else null)
            // The digits entry takes the nonce's lastFour only for Google Pay or card nonces and
            // is left out for other types. The default entry becomes "credit_card", and all other
            // entries are copied.
            val settings: MutableList<ProfileSettingResponse.ProfileSetting> = arrayListOf()
            it.currentCreditInfo.forEach { item ->
                when (item.setting.name) {
                    PaymentLabel.digits.label -> {
                        if (nonce is GooglePayCardNonce) {
                            settings.add(item.copy(value = nonce.lastFour))
                        }
                        if (nonce is CardNonce) {
                            settings.add(item.copy(value = nonce.lastFour))
                        }
                    }
                    PaymentLabel.default_.label -> {
                        settings.add(item.copy(value = "credit_card"))
                    }
                    else -> {
                        settings.add(item.copy())
                    }
                }
            }
            setState {
                copy(
                    currentCreditInfo = settings,
                    refreshPayment = true.toOneTimeBoolean()
                )
            }
        }
    }

    companion object : MvRxViewModelFactory<PlaceOrderViewModel, PlaceOrderState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PlaceOrderState
        ): PlaceOrderViewModel {
            // Both dependencies are resolved through Koin from the hosting activity when they are
            // passed to the constructor.
            val repo: OrderPriceSource by viewModelContext.activity.inject()
            val nonceRepo: NonceCheckerRepository by viewModelContext.activity.inject()
            return PlaceOrderViewModel(
                state,
                repo,
                nonceRepo
            )
        }
    }
}

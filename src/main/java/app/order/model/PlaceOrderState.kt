/*
 * Holds the place-order screen's state as one immutable MvRx value. Fields wrapped in
 * GlobalState.OneTime are nullable and default to null, while payment type, payload, fee and the
 * three ProfileSetting lists keep plain defaults.
 */
package app.order.model

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Payload
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.SoldOutOrRunningOut
import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.ui.fragments.discover.PaymentType

/**
 * Every property has a default, so PlaceOrderState() is the starting state: payment NONE, no
 * payload, currentFee 0.55 and empty setting lists. As a data class, changes are made with copy(),
 * which keeps all other fields.
 */
data class PlaceOrderState(
    val showSnackBar: GlobalState.OneTime<String>? = null,
    val errorMenus: GlobalState.OneTime<List<Menu>>? = null,
    val soldOutOrRunningOutMenus: GlobalState.OneTime<SoldOutOrRunningOut>? = null,
    val closingTime: GlobalState.OneTime<String>? = null,
    val pickUpTime: GlobalState.OneTime<String>? = null,
    val showReopen: GlobalState.OneTime<Boolean>? = null,
    val currentPayment: PaymentType = PaymentType.NONE,
    val currentPayLoad: Payload? = null,
    val currentFee: Double = 0.55,
    val orderPriceData: GlobalState.OneTime<OrderPriceData>? = null,
    val currentCreditInfo: List<ProfileSettingResponse.ProfileSetting> = emptyList(),
    val newCreditCardNonce: GlobalState.OneTime<String>? = null,
    val emptyCreditInfo: GlobalState.OneTime<Boolean>? = null,
    val checkPayment: List<ProfileSettingResponse.ProfileSetting> = emptyList(),
    val record: List<ProfileSettingResponse.ProfileSetting> = emptyList(),
    val refreshPayment: GlobalState.OneTime<Boolean>? = null
) : MvRxState

/*
 * Immutable MvRx screen state bundling a loading flag, optional one-time options and card-nonce
 * values, the current profile settings and a history visibility flag.
 */
package com.zendero.consumer.app.ui.fragments.dinn.points

import com.airbnb.mvrx.MvRxState
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.state.GlobalState

/**
 * Defaults give an idle state with no options or nonce, an empty settings list and history hidden;
 * new states come from copy.
 */
data class DinnCashState(
    val loading: Boolean = false,
    val options: GlobalState.OneTime<DincashOptionsResponse.Data>? = null,
    val currentProfileSetting: List<ProfileSettingResponse.ProfileSetting> = listOf(),
    val newCreditCardNonce: GlobalState.OneTime<String>? = null,
    val showHistory: Boolean = false
) : MvRxState

/*
 * Holds the state of the settings and profile screens as one immutable MvRx value. Each request
 * has its own Async field, which tracks that request from Uninitialized through loading to success
 * or failure. Separate plain Booleans carry the extra loading and click flags beside those Async
 * fields.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.view_model.ZennoLinStatusData

/**
 * With the defaults, no request has started: every Async field is Uninitialized and every Boolean
 * is false. Screens that read this state must therefore treat Uninitialized as the state before
 * any request.
 */
data class SettingState(
    val firstVisit: Async<Boolean> = Uninitialized,
    val firstVisitLoading: Boolean = false,
    val setFirstVisit: Async<Boolean> = Uninitialized,
    val profileSetting: Async<ProfileSettingData> = Uninitialized,
    val profileSettingLoading: Boolean = false,
    val getProfileSettingLoading: Boolean = false,
    val payment: Async<ProfileSettingResponse.ProfileSetting> = Uninitialized,
    val pageSettingLoading: Boolean = false,
    val showBurst: Async<Burst> = Uninitialized,
    val addCreditCard: Async<ProfileSettingData> = Uninitialized,
    val addCreditCardLoading: Boolean = false,
    val isClickedDinnCash: Boolean = false,
    val defaultCreditCard: Async<ProfileSettingData> = Uninitialized,
    val zennoLinStatus: Async<ZennoLinStatusData> = Uninitialized,
    val isReferralFirstTime: Async<Boolean> = Uninitialized,
    val isReferralFirstTimeVisit: Async<Unit> = Uninitialized
) : MvRxState

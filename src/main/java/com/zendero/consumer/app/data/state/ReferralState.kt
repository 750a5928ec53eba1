/*
 * Holds the referral screen's state for MvRx as one immutable data class. Each request result is
 * an Async value that starts as Uninitialized and sits beside its own Boolean loading flag, all
 * false by default. A change is made by building a new copy rather than by editing fields.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Generate
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ReferralBasic
import com.zendero.consumer.app.data.model.ReferralDetail

/**
 * removeFriendFailId starts at -1 and showExpired at null until something sets them. The
 * reward-reminder pair has a loading flag only for the read result.
 */
data class ReferralState(
    val profileInfo: Async<Profile> = Uninitialized,
    val loading: Boolean = false,

    val referralData: Async<ReferralBasic> = Uninitialized,
    val referralLoading: Boolean = false,

    val invitedFriendData: Async<Generate> = Uninitialized,
    val invitedFriendLoading: Boolean = false,
    val removeFriendData: Async<Generate> = Uninitialized,
    val removeFriendFailId: Int = -1,
    val removeLoading: Boolean = false,
    val rewardData: Async<Generate> = Uninitialized,
    val rewardLoading: Boolean = false,

    val replaceData: Async<Generate> = Uninitialized,
    val replaceLoading: Boolean = false,
    val uiRefresh: Boolean = false,


    val historyData: Async<List<ReferralDetail>> = Uninitialized,
    val historyLoading: Boolean = false,
    val loadMoreHistoryData: Boolean = false,
    val detail: Async<ReferralDetail> = Uninitialized,
    val detailLoading: Boolean = false,

    val showExpired: GlobalState.OneTime<Boolean>? = null,

    val claimRewardReminder: Async<Boolean> = Uninitialized,
    val readRewardReminder: Async<Boolean> = Uninitialized,
    val isReadRewardReminderLoading: Boolean = false,

) : MvRxState {

}

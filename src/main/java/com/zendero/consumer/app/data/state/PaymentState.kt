/*
 * Holds the immutable MvRx state behind the payment flows. Each server request result is an Async
 * value that starts as Uninitialized. Separate Boolean loading flags sit beside them and start
 * false.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.CashBalance
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.PointRedeemResponse
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.TokenPaymentResponse

/**
 * As a data class, the state changes through copy, which keeps every field that is not named. The
 * Boolean loading flags are separate fields, so nothing here ties them to the Loading state of the
 * matching Async value.
 */
data class PaymentState(
    val btClientToken: Async<TokenPaymentResponse.Data> = Uninitialized,
    val dincashOptions: Async<DincashOptionsResponse.Data> = Uninitialized,
    val topUp: Async<Profile> = Uninitialized,
    val pointRewards: Async<PointRewardResponse.Data> = Uninitialized,
    val redeemPoints: Async<PointRedeemResponse.Data>  = Uninitialized,
    val rewardLoading: Boolean = false,
    val redeemLoading: Boolean = false,
    val loading: Boolean = false,
    val btLoading: Boolean = false,
    val checkPayment: Async<CheckPaymentData> = Uninitialized,
    val checkPaymentLoading: Boolean = false,
    val cashBalanceLoading: Boolean = false,
    val cashBalance: Async<CashBalance> = Uninitialized
): MvRxState

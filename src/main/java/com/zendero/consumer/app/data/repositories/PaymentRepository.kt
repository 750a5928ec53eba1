/*
 * Declares the payment calls: fetching a client token, checking the payment setup through profile
 * settings, topping up DinCash, reading the cash balance and the DinCash options, and listing and
 * redeeming reward points. Every call returns an Observable, so nothing runs until a caller
 * subscribes.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.CashBalanceResponse
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.PointRedeemResponse
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import com.zendero.consumer.app.data.model.TopUpResponse

import io.reactivex.Observable

interface PaymentRepository : BaseRepository {
    fun getBtClientToken(): Observable<TokenPaymentResponse>
    fun checkPayment(): Observable<ProfileSettingResponse>
    /**
     * All three arguments are nullable, so the contract lets a caller pass a missing option id,
     * price or nonce through to the implementation.
     */
    fun topUpDinCash(
            id: String?,
            price: String?,
            nonce: String?
    ): Observable<TopUpResponse>

    fun getCashBalance(): Observable<CashBalanceResponse>
    fun getDinCashOptions(): Observable<DincashOptionsResponse>
    fun getPointsRewards(): Observable<PointRewardResponse>
    fun redeemPoints(id: Int): Observable<PointRedeemResponse>
}

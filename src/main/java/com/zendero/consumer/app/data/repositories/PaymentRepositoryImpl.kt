/*
 * Forwards each payment request straight to PaymentApi and returns its Observable unchanged, with
 * no caching, mapping or error handling added here. The Context goes only to the
 * BaseRepositoryImpl constructor, and no method in this class reads it.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context

import com.zendero.consumer.app.data.api.PaymentApi
import com.zendero.consumer.app.data.model.CashBalanceResponse
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.PointRedeemResponse
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import com.zendero.consumer.app.data.model.TopUpResponse

import io.reactivex.Observable

class PaymentRepositoryImpl (private val context: Context, private val paymentApi: PaymentApi) : BaseRepositoryImpl(context), PaymentRepository {

    override fun getBtClientToken(): Observable<TokenPaymentResponse> {
        return paymentApi.retrieveBtClientToken()
    }

    override fun getDinCashOptions(): Observable<DincashOptionsResponse> {
        return paymentApi.retrieveDinCashOptions()
    }

    override fun getCashBalance(): Observable<CashBalanceResponse> {
        return paymentApi.getCashBalance()
    }

    /**
     * The three nullable arguments are passed on as given, so a null id, price or nonce reaches
     * topUpDincash without any check here.
     */
    override fun topUpDinCash(id: String?, price: String?, nonce: String?): Observable<TopUpResponse> {
        return paymentApi.topUpDincash(id, price, nonce)
    }

    override fun checkPayment(): Observable<ProfileSettingResponse> {
        return paymentApi.checkPayment()
    }

    override fun getPointsRewards(): Observable<PointRewardResponse> {
        return paymentApi.getPointsRewards()
    }

    /**
     * The reward id is sent as is, with no range check here, so zero or a negative id also goes to
     * the API.
     */
    override fun redeemPoints(id: Int): Observable<PointRedeemResponse> {
        return paymentApi.redeemPoints(id)
    }
}

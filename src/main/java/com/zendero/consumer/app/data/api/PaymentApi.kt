/*
 * Declares Retrofit endpoints for checking payment setup, fetching a client token, reading and
 * topping up cash, and listing and redeeming points rewards. Each returns an RxJava Observable,
 * and none of the paths has the v3 prefix used by the order endpoints.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.CashBalanceResponse
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.PointRedeemResponse
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import com.zendero.consumer.app.data.model.TopUpResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {

  @GET("customers/payment/check")
  fun checkPayment(): Observable<ProfileSettingResponse>

  @GET("customers/payment/client_token")
  fun retrieveBtClientToken(): Observable<TokenPaymentResponse>

  @GET("customers/cash/topup_options")
  fun retrieveDinCashOptions(): Observable<DincashOptionsResponse>

  /**
   * Although this is a POST, id, price and nonce travel as query parameters, and any of them that
   * is null is left out of the URL.
   */
  @POST("customers/cash/topup")
  fun topUpDincash(
      @Query("id") id: String?,
      @Query("price") price: String?,
      @Query("nonce") nonce: String?
  ): Observable<TopUpResponse>

  @GET("customers/cash/balance")
  fun getCashBalance(): Observable<CashBalanceResponse>

  @GET("customers/points/rewards")
  fun getPointsRewards(): Observable<PointRewardResponse>

  /**
   * The reward id is sent as an integer form field named id.
   */
  @FormUrlEncoded
  @POST("customers/points/redeem")
  fun redeemPoints(@Field("id") id: Int): Observable<PointRedeemResponse>
}

/*
 * Declares Retrofit GET endpoints for points history, cash history and cash spending, each
 * returning an RxJava Observable.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.CashHistoryResponse
import com.zendero.consumer.app.data.model.PointHistoryResponse
import com.zendero.consumer.app.data.model.SpendCashHistoryResponse

import io.reactivex.Observable

import java.util.Calendar

import retrofit2.http.GET
import retrofit2.http.Query

interface PointsApi {

  /**
   * The year default is read from Calendar each time the method is called without a year, not
   * once, so it follows the device's current year as a string.
   */
  @GET("customers/points")
  fun getPointsHistory(@Query("token") token: String,
                       @Query("year") year: String = Calendar.getInstance().get(Calendar.YEAR).toString()
  ): Observable<PointHistoryResponse>

  /**
   * type is required and sent exactly as given, along with the token and the same per-call year
   * default.
   */
  @GET("customers/cash")
  fun getCashHistory(@Query("token") token: String,
                     @Query("type") type: String,
                     @Query("year") year: String = Calendar.getInstance().get(Calendar.YEAR).toString()
  ): Observable<CashHistoryResponse>

  /**
   * Retrieve customer cash spending
   */
  @GET("customers/cash-spending")
  fun getSpendingCashHistory(
  ): Observable<SpendCashHistoryResponse>

}

/*
 * Declares Retrofit endpoints for referrals. They cover generating and scanning codes, listing
 * current and past referrals, claiming rewards, replacing or removing entries, and reading a
 * customer's reminder list. Each returns an RxJava Observable. Reminder calls take the customer id
 * as a String, while referral ids are Int.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.ReferralDetailResponse
import com.zendero.consumer.app.data.model.ReferralExpiredResponse
import com.zendero.consumer.app.data.model.ReferralGenerateResponse
import com.zendero.consumer.app.data.model.ReferralListResponse
import com.zendero.consumer.app.data.model.ReferralReminderListResponse
import com.zendero.consumer.app.data.model.ReferralResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferralApi {

    /**
     * Shares its path with generate, but this form sends only a token and expects a
     * ReferralResponse rather than a ReferralGenerateResponse.
     */
    @GET("customers/referrals/generate")
    fun genQrcode(@Query("token") token: String): Observable<ReferralResponse>

    /**
     * nickname, phone and order are sent as query parameters on a GET, with order as an Int.
     */
    @GET("customers/referrals/generate")
    fun generate(@Query("nickname") nickname: String,
                 @Query("phone") phone: String,
                 @Query("order") order: Int): Observable<ReferralGenerateResponse>

    @GET("customers/referrals/{id}")
    fun getReferralDetail(@Path("id") id: Int): Observable<ReferralDetailResponse>

    @GET("customers/referrals")
    fun getReferralList(): Observable<ReferralListResponse>

    /**
     * Only a page number is sent, with no limit.
     */
    @GET("customers/referrals/history")
    fun getHistory(@Query("page") page: Int): Observable<ReferralExpiredResponse>

    /**
     * Get list reminder of [id] customer
     *
     * @param id customer id
     * @return reminder list response
     */
    @GET("customers/{id}/referral-reminder-list")
    fun getReferralReminderList(@Path("id") id: String): Observable<ReferralReminderListResponse>

    /**
     * Claim the reward of a referral
     *
     * @param id id of referral code
     */
    @POST("customers/referrals/{id}/reward")
    fun getReward(@Path("id") id: Int): Observable<ReferralGenerateResponse>

    /**
     * nickname and order are sent in the query even though the method is a POST.
     */
    @POST("customers/referrals/replace")
    fun setReplace(@Query("nickname") nickname: String,
                   @Query("order") order: Int): Observable<ReferralGenerateResponse>

    /**
     * Posts with no body, and the Int id goes into the path.
     */
    @POST("customers/referrals/{id}/remove")
    fun remove(@Path("id") id: Int): Observable<ReferralGenerateResponse>

    /**
     * Set read reminder of list ids of [id] customer
     *
     * @param id customer id
     * @param data list of reminder ids
     * @return empty response
     */
    @FormUrlEncoded
    @POST("customers/{id}/read-referral-reminder-list")
    fun readReferralReminderList(
        @Path("id") id: String,
        @Field("referral_reminder_ids[]") data: List<Int>
    ): Observable<EmptyResponse>

    /**
     * Sends both token and code in the query of a POST and returns the same ReferralResponse type
     * as genQrcode.
     */
    @POST("customers/referrals/scan")
    fun scanQrcode(@Query("token") token: String,
                   @Query("code") code: String): Observable<ReferralResponse>

}

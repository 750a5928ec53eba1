/*
 * Declares the Retrofit calls that read and write customer page, profile and payment settings.
 * Each returns an Observable that runs the request on subscription, and the POST calls send
 * form-encoded name and value fields.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.SettingPaymentResponse
import com.zendero.consumer.app.data.model.SettingResponse
import com.zendero.consumer.app.data.model.SettingsResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SettingApi {

    @GET("customers/settings/page")
    fun getPageSetting() : Observable<SettingsResponse>

    /**
     * Because the call is form-encoded, name and value travel as a URL-encoded body, and the Int
     * value is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("customers/settings/page")
    fun setPageSetting(
            @Field("name") name : String,
            @Field("value") value : Int
    ): Observable<SettingResponse>

    @GET("customers/settings/profile")
    fun getProfileSetting() : Observable<ProfileSettingResponse>

    @FormUrlEncoded
    @POST("customers/settings/profile")
    fun setPayment(
            @Field("name") name : String,
            @Field("value") value : String
    ): Observable<SettingPaymentResponse>

    /**
     * The Boolean override is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("customers/settings/payment")
    fun setDefaultCreditCard(
            @Field("nonce") nonce: String,
            @Field("override") overrideCard: Boolean
    ): Observable<ProfileSettingResponse>


}

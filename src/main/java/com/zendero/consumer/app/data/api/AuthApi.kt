/*
 * Retrofit interface for the customer account flows: registration, OTP phone checks, login
 * verification, password reset, account recovery, deactivation, push-token registration, logout
 * and app version checks. Each method only describes a request, and it is sent when the returned
 * RxJava Observable or Single is subscribed. Paths are relative to the base URL of the Retrofit
 * instance that builds the interface. @FormUrlEncoded methods send their @Field values as a form
 * body, and Retrofit leaves out any null field or query value instead of sending it empty.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.AppVersionResponse
import com.zendero.consumer.app.data.model.AuthFacebookResponse
import com.zendero.consumer.app.data.model.AuthOtpSentResponse
import com.zendero.consumer.app.data.model.AuthOtpVerifyResponse
import com.zendero.consumer.app.data.model.DeleteAccountResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FcmTokenResponse
import com.zendero.consumer.app.data.model.GoogleMerchantIdResponse
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.model.PasswordResponse
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.model.RecoveryPhoneResponse
import com.zendero.consumer.app.data.model.RecoveryResponse
import com.zendero.consumer.app.data.model.ResendOtpResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthApi {

    @GET("customers/google-merchant-id")
    fun getGoogleMerchantId(): Observable<GoogleMerchantIdResponse>

    /**
     * Uses the same path as facebookAuthentication but adds profile fields. The action field
     * defaults to register, and null username or gender values are left out of the form.
     */
    @FormUrlEncoded
    @POST("customers/auth/facebook")
    fun registrationByFacebook(
        @Field("token") fbToken: String,
        @Field("full_name") fullName: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("username") username: String? = null,
        @Field("gender") gender: String? = null,
        @Field("action") action: String = "register"
    ): Observable<AuthFacebookResponse>

    /**
     * Returns the same response type as Facebook registration, but sends no token.
     */
    @FormUrlEncoded
    @POST("customers/auth/register")
    fun registrationByPhoneNumber(
        @Field("full_name") fullName: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("username") username: String? = null,
        @Field("gender") gender: String? = null
    ): Observable<AuthFacebookResponse>

    /**
     * Returns a Single, so the caller gets one response or an error. The in_location parameter is
     * left out of the query when it is null.
     */
    @GET("customers/mobile/verify")
    fun sendOtp(
        @Query("phone") phone: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("in_location") inLocation: Int? = null
    ): Single<AuthOtpSentResponse>

    /**
     * The reply carries no data, so callers learn the outcome only from success or error.
     */
    @GET("customers/mobile/check-phone-number")
    fun checkPhoneNumber(
        @Query("phone") phone: String
    ): Observable<EmptyResponse>

    @GET("customers/mobile/check_otp")
    fun checkOtp(@Query("phone") phone: String): Observable<ResendOtpResponse>

    /**
     * Uses the same path as sendOtp, but as a form POST. The code goes in a field named 2fa_code.
     */
    @FormUrlEncoded
    @POST("customers/mobile/verify")
    fun verifyOtp(
        @Field("phone") phone: String,
        @Field("verify_uuid") uuid: String,
        @Field("2fa_code") otp: String,
        @Field("device_token") deviceToken: String,
        @Field("source") source: String
    ): Observable<AuthOtpVerifyResponse>

    /**
     * Retrofit URL-encodes customerId before putting it in place of {id}.
     */
    @GET("customers/{id}/check-deactivation-status")
    fun checkDeactivationStatus(
        @Path("id") customerId: String
    ): Observable<DeleteAccountResponse>

    @FormUrlEncoded
    @POST("customers/{id}/deactivate-account")
    fun deactivateAccount(
        @Path("id") customerId: String,
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double
    ): Observable<EmptyResponse>

    @POST("customers/login/reactivate-account")
    fun activeAccount(): Observable<ProfileResponse>

    /**
     * Overloads the no-argument verifyLogin below. The argument count decides which path is
     * called.
     */
    @FormUrlEncoded
    @POST("customers/login/verify")
    fun verifyLogin(
        @Field("password_code") code: String,
        @Field("device_token") deviceToken: String
    ): Observable<MultipleLoginResponse>

    /**
     * Posts with no body.
     */
    @POST("customers/login/no-password-verify")
    fun verifyLogin(): Observable<MultipleLoginResponse>

    /**
     * The app_type field defaults to customer_android, the same default that checkVersion uses.
     */
    @FormUrlEncoded
    @POST("customers/set_device_token")
    fun updateFcmToken(
        @Field("device_token") fcmToken: String,
        @Field("version") version: String,
        @Field("app_type") type: String = "customer_android"
    ): Observable<FcmTokenResponse>

    @FormUrlEncoded
    @POST("customers/mobile/recovery")
    fun recoverAccount(
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("password") password: String
    ): Observable<RecoveryResponse>

    /**
     * The recovery code ties these recovery-phone calls to the same recovery attempt.
     */
    @FormUrlEncoded
    @POST("customers/mobile/recovery/verify-phone")
    fun verifyPhoneRecoverAccount(
        @Field("recovery_code") recoveryCode: String,
        @Field("device_token") deviceToken: String,
        @Field("pin_code") pinCode: String
    ): Observable<ProfileResponse>

    /**
     * Like updatePhoneRecoverAccount, this returns a Single of the same response type.
     */
    @FormUrlEncoded
    @POST("customers/mobile/recovery/resend-phone-verification")
    fun resetPhoneRecoverAccount(
        @Field("recovery_code") recoveryCode: String
    ): Single<RecoveryPhoneResponse>

    @FormUrlEncoded
    @POST("customers/mobile/recovery/update-phone")
    fun updatePhoneRecoverAccount(
        @Field("recovery_code") recoveryCode: String,
        @Field("phone") phone: String
    ): Single<RecoveryPhoneResponse>

    /**
     * Logout is a GET with no parameters.
     */
    @GET("customers/logout")
    fun logout(): Observable<EmptyResponse>

    @FormUrlEncoded
    @POST("customers/auth/facebook")
    fun facebookAuthentication(
        @Field("token") token: String
    ): Observable<AuthFacebookResponse>

    @FormUrlEncoded
    @POST("customers/login/verify-password")
    fun verifyPassword(
        @Field("password") password: String
    ): Observable<PasswordResponse>

    /**
     * Both reset-email requests post with no body.
     */
    @POST("customers/login/reset-password/email-verification")
    fun sendResetPasswordEmail(): Observable<MultipleLoginResponse>

    @POST("customers/login/reset-password/resend-email-verification")
    fun resendResetPasswordEmail(): Observable<MultipleLoginResponse>

    /**
     * The password, its confirmation and the PIN code are sent as separate fields.
     */
    @FormUrlEncoded
    @POST("customers/login/reset-password")
    fun setPasswordReset(
        @Field("password") password: String,
        @Field("password_confirmation") passwordConfirmation: String,
        @Field("pin_code") code: String
    ): Observable<MultipleLoginResponse>

    /**
     * The version and app_type are sent as query parameters.
     */
    @GET("app-versions")
    fun checkVersion(
        @Query("version") version: String,
        @Query("app_type") type: String = "customer_android"
    ): Observable<AppVersionResponse>
}

/*
 * Declares Retrofit endpoints for a customer profile addressed by id in the path. They cover
 * fetching the profile, password reset, changing and verifying phone and email, password checks,
 * feedback, and completing or updating the profile with an optional image. Most calls return an
 * RxJava Observable, while updatePhone, resendVerifyPhone and setPreview return a Single. Form
 * calls send their values as URL-encoded fields. The multipart calls send each text value as a
 * RequestBody part and the image as a MultipartBody.Part, so callers must build those bodies
 * before calling.
 */
package com.zendero.consumer.app.data.api

import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FeedBackParams
import com.zendero.consumer.app.data.model.PasswordResponse
import com.zendero.consumer.app.data.model.ProfileResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

  @GET("customers/{id}")
  fun retrieveProfile(@Path("id") userId: String): Observable<ProfileResponse>

  /**
   * password and password_confirmation are sent as separate fields along with pin_code, and
   * nothing here compares the two.
   */
  @POST("customers/{id}/reset-password")
  @FormUrlEncoded
  fun setPasswordReset(@Path("id") userId: String,
                       @Field("password") password: String,
                       @Field("password_confirmation") confirm: String,
                       @Field("pin_code") code: String): Observable<ProfileResponse>

  /**
   * The pin goes in pin_code and code goes in password_code, so the two String arguments are easy
   * to swap by mistake when passed by position.
   */
  @POST("customers/{id}/verify-phone")
  @FormUrlEncoded
  fun verifyPhone(@Path("id") userId: String,
                  @Field("pin_code") pincode: String,
                  @Field("password_code") code: String): Observable<ProfileResponse>

  /**
   * Returns a Single rather than an Observable, so it emits one CustomerResponse or an error.
   */
  @POST("customers/{id}/update-phone")
  @FormUrlEncoded
  fun updatePhone(@Path("id") userId: String,
                  @Field("phone") phone: String,
                  @Field("password_code") code: String): Single<CustomerResponse>

  /**
   * Posts with no body and also returns a Single.
   */
  @POST("customers/{id}/resend-phone-verification")
  fun resendVerifyPhone(@Path("id") userId: String): Single<CustomerResponse>

  /**
   * Same shape as verifyPhone: pinCode goes to pin_code and code goes to password_code.
   */
  @POST("customers/{id}/verify-email")
  @FormUrlEncoded
  fun verifyEmail(@Path("id") userId: String,
                  @Field("pin_code") pinCode: String,
                  @Field("password_code") code: String): Observable<ProfileResponse>

  /**
   * The new email and the password_code are sent as form fields, and a CustomerResponse comes back
   * rather than a ProfileResponse.
   */
  @FormUrlEncoded
  @POST("customers/{id}/update-email")
  fun updateEmail(@Path("id") userId: String,
                  @Field("email") email: String,
                  @Field("password_code") code: String
  ): Observable<CustomerResponse>

  @POST("customers/{id}/resend-email-verification")
  fun resendVerifyEmail(@Path("id") userId: String): Observable<CustomerResponse>

  /**
   * Posts with no body, sending only the id in the path.
   */
  @POST("customers/{id}/reset-password/email-verification")
  fun sendResetPasswordEmail(@Path("id") userId: String): Observable<CustomerResponse>

  /**
   * Same bodiless form as sendResetPasswordEmail, on the resend path.
   */
  @POST("customers/{id}/reset-password/resend-email-verification")
  fun resendResetPasswordEmail(@Path("id") userId: String): Observable<CustomerResponse>

  /**
   * The password is sent as a form field, and a PasswordResponse comes back, a type used by no
   * other method here.
   */
  @FormUrlEncoded
  @POST("customers/{id}/verify-password")
  fun verifyPassword(@Path("id") userId: String,
                     @Field("password") password: String): Observable<PasswordResponse>

  /**
   * The token goes in the query while the id goes in the path, and the result is a Single.
   */
  @POST("customers/{id}/mark-preview-menu-option-image")
  fun setPreview(@Path("id") userId: String,
                 @Query("token") token: String): Single<EmptyResponse>

  /**
   * FeedBackParams is turned into the request body by whichever converter Retrofit is built with.
   */
  @POST("customers/feedback/app")
  fun sendFeedBack(@Body params: FeedBackParams): Observable<EmptyResponse>

  /**
   * The birthdate, gender and file parts are skipped when null, while full_name, email, password
   * and both confirmation parts must each be supplied as a RequestBody.
   */
  @Multipart
  @POST("customers/{id}/complete")
  fun completeProfile(@Path("id") userId: String,
                      @Query("token") token: String,
                      @Part("full_name") fullName: RequestBody,
                      @Part("birthdate") birthdate: RequestBody? = null,
                      @Part("gender") gender: RequestBody? = null,
                      @Part("email") email: RequestBody,
                      @Part("email_confirmation") emailConfirmation: RequestBody,
                      @Part("password") password: RequestBody,
                      @Part("password_confirmation") passwordConfirmation: RequestBody,
                      @Part file: MultipartBody.Part?
  ): Observable<ProfileResponse>

  /**
   * Unlike completeProfile, email and password are not sent; if every optional part is null, only
   * full_name goes in the body.
   */
  @Multipart
  @POST("customers/{id}")
  fun updateProfile(@Path("id") userId: String,
                    @Query("token") token: String,
                    @Part("full_name") fullName: RequestBody,
                    @Part("birthdate") birthdate: RequestBody? = null,
                    @Part("gender") gender: RequestBody? = null,
                    @Part file: MultipartBody.Part?,
                    @Part("profile_img_remove") removeImage: RequestBody? = null
  ): Observable<ProfileResponse>

  /**
   * The file part is non-null here, so an image must always be given.
   */
  @Multipart
  @POST("customers/{id}/image")
  fun uploadImage(@Path("id") userId: String,
                  @Query("token") token: String,
                  @Part file: MultipartBody.Part): Observable<ProfileResponse>

}

/*
 * Declares the profile and account operations: completing and updating the profile, verifying and
 * changing email, phone and password, sending feedback, a tutorial flag and SMS retrieval. It
 * extends BaseRepository. ProfileRepositoryImpl in this package implements it by delegating most
 * calls to ProfileApi. Methods that return Single yield one result or an error, and the others
 * return Observable.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.PasswordResponse
import com.zendero.consumer.app.data.model.ProfileResponse

import io.reactivex.Observable
import io.reactivex.Single

import com.google.android.gms.auth.api.phone.SmsRetrieverClient

import okhttp3.MultipartBody

interface ProfileRepository : BaseRepository {

    /**
     * Gender and the image part may be null here, while updateProfile requires a gender. In the
     * implementation a null gender passes null in place of the gender body.
     */
    fun completeProfile(userId: String,
                        token: String,
                        fullName: String,
                        birthdate: String,
                        gender: String?,
                        email: String,
                        password: String,
                        part: MultipartBody.Part?): Observable<ProfileResponse>

    fun getProfile(userId: String): Observable<ProfileResponse>

    fun resendResetPasswordEmail(userId: String): Observable<CustomerResponse>

    fun resendVerifyEmail(userId: String): Observable<CustomerResponse>

    fun resendVerifyPhone(userId: String): Single<CustomerResponse>

    fun sendFeedBack(message: String): Observable<EmptyResponse>

    fun sendResetPasswordEmail(userId: String): Observable<CustomerResponse>

    fun setPasswordReset(userId: String,
                         password: String,
                         confirm: String,
                         code: String): Observable<ProfileResponse>

    /**
     * Takes no user id because the implementation reads the current session itself. It answers
     * without any request when no user is stored.
     */
    fun setPreviewFoodDetailTutorial(): Single<EmptyResponse>

    fun updateEmail(userId: String, email: String, code: String): Observable<CustomerResponse>

    fun updatePhone(userId: String, phone: String, code: String): Single<CustomerResponse>

    fun updateProfile(userId: String,
                      token: String,
                      fullName: String,
                      birthdate: String,
                      gender: String,
                      part: MultipartBody.Part?,
                      removePicture: Boolean): Observable<ProfileResponse>

    fun verifyEmail(userId: String, pincode: String, code: String): Observable<ProfileResponse>

    fun verifyPassword(userId: String, code: String): Observable<PasswordResponse>

    fun verifyPhone(userId: String, pincode: String, code: String): Observable<ProfileResponse>

    /**
     * Yields true when the SMS retriever starts and false when it fails, instead of an error.
     */
    fun registerSMSReceiver(smsRetrieverClient: SmsRetrieverClient): Single<Boolean>

}

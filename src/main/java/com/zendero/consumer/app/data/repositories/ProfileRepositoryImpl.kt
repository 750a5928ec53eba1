/*
 * Implements ProfileRepository mostly by forwarding each call to ProfileApi unchanged. The profile
 * forms go out as multipart data: completeProfile and updateProfile wrap each text value in a
 * text/plain RequestBody and pass the optional image part beside them.
 * setPreviewFoodDetailTutorial is the only method that touches session state, through
 * SessionStore. registerSMSReceiver adapts a Play services Task to an RxJava Single.
 */
package com.zendero.consumer.app.data.repositories

import android.annotation.SuppressLint
import android.content.Context

import app.util.SessionStore

import com.zendero.consumer.app.data.api.ProfileApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FeedBackParams
import com.zendero.consumer.app.data.model.PasswordResponse
import com.zendero.consumer.app.data.model.ProfileResponse
import com.zendero.consumer.app.data.model.Status

import io.reactivex.Observable
import io.reactivex.Single

import com.google.android.gms.auth.api.phone.SmsRetrieverClient

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileRepositoryImpl(
    private val context: Context,
    private val profileApi: ProfileApi,
    private val localData: LocalData
) : BaseRepositoryImpl(
    context
), ProfileRepository {

    override fun completeProfile(
        userId: String,
        token: String,
        fullName: String,
        birthdate: String,
        gender: String?,
        email: String,
        password: String,
        part: MultipartBody.Part?
    ): Observable<ProfileResponse> {
        // Each text value becomes its own text/plain body, so it can travel as a separate
        // multipart field next to the optional image part.
        val fullnameRB = RequestBody.create("text/plain".toMediaTypeOrNull(), fullName)
        val birthdateRB = RequestBody.create("text/plain".toMediaTypeOrNull(), birthdate)
        // A null gender gives a null body rather than an empty field, so the API call receives
        // null for that argument.
        val genderRB = gender?.let { RequestBody.create("text/plain".toMediaTypeOrNull(), it) }
        val emailRB = RequestBody.create("text/plain".toMediaTypeOrNull(), email)
        val passwordRB = RequestBody.create("text/plain".toMediaTypeOrNull(), password)

        // Email and password are each sent twice to the API.
        return profileApi.completeProfile(
            userId, token, fullnameRB, birthdateRB, genderRB,
            emailRB, emailRB, passwordRB, passwordRB, part
        )
    }

    override fun getProfile(userId: String): Observable<ProfileResponse> {
        // An empty user id is replaced by the literal "-1" before the call. For example,
        // getProfile("") requests retrieveProfile("-1"), while any non-empty id, even one made
        // only of spaces, is sent unchanged.
        return profileApi.retrieveProfile(if (userId.isEmpty()) "-1" else userId)
    }

    override fun resendResetPasswordEmail(userId: String): Observable<CustomerResponse> {
        return profileApi.resendResetPasswordEmail(userId)
    }

    override fun resendVerifyEmail(userId: String): Observable<CustomerResponse> {
        return profileApi.resendVerifyEmail(userId)
    }

    override fun resendVerifyPhone(userId: String): Single<CustomerResponse> {
        return profileApi.resendVerifyPhone(userId)
    }

    override fun sendFeedBack(message: String): Observable<EmptyResponse> {
        // The raw message is wrapped in FeedBackParams, so the API receives one parameter object.
        return profileApi.sendFeedBack(FeedBackParams(message))
    }

    override fun sendResetPasswordEmail(userId: String): Observable<CustomerResponse> {
        return profileApi.sendResetPasswordEmail(userId)
    }

    override fun setPasswordReset(
        userId: String,
        password: String,
        confirm: String,
        code: String
    ): Observable<ProfileResponse> {
        return profileApi.setPasswordReset(userId, password, confirm, code)
    }

    override fun setPreviewFoodDetailTutorial(): Single<EmptyResponse> {
        val store = SessionStore
        // The local flag is set first and unconditionally, so it stays true even when no user is
        // stored or the later request fails.
        store.setLocalPreviewMenuOptionImage(true)
        // A non-empty stored user id sends the id and token to the server, and the id is read
        // again for the call itself.
        return if (store.getUserId().isNotEmpty()) {
            profileApi.setPreview(store.getUserId(), store.getUserToken())
        } else {
            // With no stored user, no request is made and a locally built EmptyResponse is emitted
            // at once, so the Single ends with a value in both branches.
            Single.just(EmptyResponse(Status(true,"",0,0)))
        }
    }


    override fun updateEmail(userId: String, email: String, code: String): Observable<CustomerResponse> {
        return profileApi.updateEmail(userId, email, code)
    }

    override fun updatePhone(userId: String, phone: String, code: String): Single<CustomerResponse> {
        return profileApi.updatePhone(userId, phone, code)
    }

    override fun updateProfile(
        userId: String,
        token: String,
        fullName: String,
        birthdate: String,
        gender: String,
        part: MultipartBody.Part?,
        removePicture : Boolean
    ): Observable<ProfileResponse> {
        val fullnameRB = RequestBody.create("text/plain".toMediaTypeOrNull(), fullName)
        val birthdateRB = RequestBody.create("text/plain".toMediaTypeOrNull(), birthdate)
        val genderRB = RequestBody.create("text/plain".toMediaTypeOrNull(), gender)
        // The delete field holds the text "1" only when removePicture is true, and otherwise null
        // is passed. For example, removePicture false with part null leaves only the name,
        // birthdate and gender bodies non-null.
        val imageDelRB = if (removePicture) RequestBody.create("text/plain".toMediaTypeOrNull(), "1") else null
        return profileApi.updateProfile(
            userId, token, fullnameRB, birthdateRB, genderRB,
            part, imageDelRB
        )
    }

    override fun verifyEmail(userId: String, pincode: String, code: String): Observable<ProfileResponse> {
        return profileApi.verifyEmail(userId, pincode, code)
    }

    override fun verifyPassword(userId: String, code: String): Observable<PasswordResponse> {
        return profileApi.verifyPassword(userId, code)
    }

    override fun verifyPhone(userId: String, pincode: String, code: String): Observable<ProfileResponse> {
        return profileApi.verifyPhone(userId, pincode, code)
    }

    @SuppressLint("CheckResult")
    override fun registerSMSReceiver(smsRetrieverClient: SmsRetrieverClient): Single<Boolean> {
        // The retriever starts when this method is called, not when the returned Single is
        // subscribed. Each subscriber gets the result, also one that came before it subscribed.
        val task = smsRetrieverClient.startSmsRetriever()
        // Listeners are attached inside the emitter block, so each subscription adds its own pair
        // to the same task. A failed start is turned into onSuccess(false), so this Single does
        // not signal an error for it.
        return Single.create<Boolean> { emitter ->
            task.addOnSuccessListener { emitter.onSuccess(true) }
            task.addOnFailureListener { emitter.onSuccess(false) }
        }
    }

}

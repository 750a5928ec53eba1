/*
 * Implements OtpRepository on top of AuthApi and the Play Services SMS Retriever. Send and resend
 * join country code and number into one phone string before calling the API, while verifyOtp
 * expects the caller to pass the already joined number. registerSMSReceiver turns the retriever's
 * Task into a Single.
 */
package com.zendero.consumer.app.data.repositories

import android.annotation.SuppressLint
import android.content.Context

import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.model.AuthOtpSentResponse
import com.zendero.consumer.app.data.model.AuthOtpVerifyResponse
import com.zendero.consumer.app.data.model.ResendOtpResponse

import io.reactivex.Observable
import io.reactivex.Single

import com.google.android.gms.auth.api.phone.SmsRetrieverClient

class OtpRepositoryImpl(
        private val context: Context,
        private val authApi: AuthApi
) : BaseRepositoryImpl(context), OtpRepository {
    override fun resendOtp(countryCode: String, phoneNumber: String): Observable<ResendOtpResponse> {
        // Joined with one space: country code "+1" and number "5551234" become "+1 5551234";
        // sendOtp builds the same form. Resending goes through checkOtp.
        val fullPhone = countryCode + " " + phoneNumber
        return authApi.checkOtp(fullPhone)

    }

    override fun verifyOtp(fullPhoneNumber: String, uuid: String, otp: String, token: String, source: String): Observable<AuthOtpVerifyResponse> {
        return authApi.verifyOtp(fullPhoneNumber, uuid, otp, token, source)
    }

    @SuppressLint("CheckResult")
    override fun registerSMSReceiver(smsRetrieverClient: SmsRetrieverClient): Single<Boolean> {
        // The retriever starts as soon as this method runs, before anyone subscribes; subscribing
        // only attaches listeners, and each subscription attaches its own pair.
        val task = smsRetrieverClient.startSmsRetriever()
        // Each subscriber gets the result, also one that came before it subscribed (the Single is
        // subscribed on the IO thread, after a quick start may have answered).
        return Single.create<Boolean> { emitter ->
            task.addOnSuccessListener { emitter.onSuccess(true) }
            // A failure is emitted as false rather than as an error, so subscribers must check the
            // value instead of relying on onError.
            task.addOnFailureListener { emitter.onSuccess(false) }
        }
    }

    override fun sendOtp(
            countryCode: String,
            phoneNumber: String,
            latitude: Double,
            longitude: Double,
            inLocation: Int?
    ): Single<AuthOtpSentResponse> {
        val fullPhone = countryCode + " " + phoneNumber
        return authApi.sendOtp(fullPhone, latitude, longitude, inLocation)
    }
}

package com.zendero.consumer.app.data.repositories

import android.annotation.SuppressLint
import android.content.Context

import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.model.AuthOtpSentResponse
import com.zendero.consumer.app.data.model.AuthOtpVerifyResponse
import com.zendero.consumer.app.data.model.ResendOtpResponse

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

import com.google.android.gms.auth.api.phone.SmsRetrieverClient

class OtpRepositoryImpl(
        private val context: Context,
        private val authApi: AuthApi
) : BaseRepositoryImpl(context), OtpRepository {
    override fun resendOtp(countryCode: String, phoneNumber: String): Observable<ResendOtpResponse> {
        // The country code and number are joined with one space, so "+1" and "5550100" become "+1
        // 5550100".
        val fullPhone = countryCode + " " + phoneNumber
        return authApi.checkOtp(fullPhone)

    }

    override fun verifyOtp(fullPhoneNumber: String, uuid: String, otp: String, token: String, source: String): Observable<AuthOtpVerifyResponse> {
        return authApi.verifyOtp(fullPhoneNumber, uuid, otp, token, source)
    }

    @SuppressLint("CheckResult")
    override fun registerSMSReceiver(smsRetrieverClient: SmsRetrieverClient): Single<Boolean> {
        // The retriever starts as soon as this method runs, not when the Single is subscribed.
        val task = smsRetrieverClient.startSmsRetriever()
        // Set once the returned Single is subscribed; results arriving earlier are dropped
        var singleEmitter: SingleEmitter<Boolean>? = null

        task.addOnSuccessListener {
            // Only the emitter of the most recent subscriber receives the result. Earlier
            // subscribers wait forever.
            singleEmitter?.onSuccess(true)
        }

        task.addOnFailureListener {
            singleEmitter?.onSuccess(false)
        }

        // Each subscription replaces the stored emitter.
        return Single.create<Boolean> {
            singleEmitter = it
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
        // The phone string uses the same space-joined format as resendOtp.
        return authApi.sendOtp(fullPhone, latitude, longitude, inLocation)
    }
}

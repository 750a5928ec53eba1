/*
 * Declares the phone verification contract: sending a one-time code, listening for its SMS,
 * verifying the code and resending it. sendOtp returns a Single for one reply, verifyOtp and
 * resendOtp return Observables, and registerSMSReceiver takes the Play Services SmsRetrieverClient
 * and answers with a Boolean.
 */
package com.zendero.consumer.app.data.repositories

import com.zendero.consumer.app.data.model.AuthOtpSentResponse
import com.zendero.consumer.app.data.model.AuthOtpVerifyResponse
import com.zendero.consumer.app.data.model.ResendOtpResponse

import io.reactivex.Observable
import io.reactivex.Single

import com.google.android.gms.auth.api.phone.SmsRetrieverClient

interface OtpRepository : BaseRepository {
    fun sendOtp(
        countryCode: String,
        phoneNumber: String,
        latitude: Double,
        longitude: Double,
        inLocation: Int?
    ): Single<AuthOtpSentResponse>

    fun registerSMSReceiver(smsRetrieverClient: SmsRetrieverClient): Single<Boolean>
    fun verifyOtp(
        fullPhoneNumber: String,
        uuid: String,
        otp: String,
        token: String,
        source: String
    ): Observable<AuthOtpVerifyResponse>

    fun resendOtp(countryCode: String, phoneNumber: String) : Observable<ResendOtpResponse>

}

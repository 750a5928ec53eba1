/*
 * Holds the immutable MvRx state for verifying a phone number with a one-time code. Request
 * results are Async values that start as Uninitialized, and input checks are plain fields.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.AuthOtpSentResponse
import com.zendero.consumer.app.data.model.AuthOtpVerifyResponse
import com.zendero.consumer.app.data.model.ResendOtpResponse

/**
 * The defaults describe a fresh screen: the format and code checks are false, otpState holds no
 * entries, and parsedOtp is empty until it is set.
 */
data class PhoneNumberVerifyState(
    val correctPhoneFormat: Boolean = false,
    val otpIsCorrect: Boolean = false,
    val otpState: List<String> = emptyList(),
    val otpSent: Async<AuthOtpSentResponse> = Uninitialized,
    val otpSecondSentIsLoading: Boolean = false,
    val resend: Async<ResendOtpResponse> = Uninitialized,
    val numberVerified: Async<AuthOtpVerifyResponse> = Uninitialized,
    val numberVerifiedLoading: Boolean = false,
    val parsedOtp: String = ""
) : MvRxState

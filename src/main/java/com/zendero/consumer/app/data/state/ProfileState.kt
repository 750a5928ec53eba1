/*
 * Holds the immutable screen state for profile work as one MvRx state object. Each remote request
 * keeps its result in an Async field, which starts as Uninitialized, next to a separate Boolean
 * loading flag that starts as false. Any change produces a new copy of the state rather than
 * editing this one.
 */
package com.zendero.consumer.app.data.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.model.Attempt
import com.zendero.consumer.app.data.model.GoogleMerchantIdResponse
import com.zendero.consumer.app.data.model.Profile

/**
 * The Async values and their loading flags are separate fields, so nothing in this class keeps a
 * pair in step; whoever copies the state must set both. The OneTime fields start as null.
 * googleMerchantInfo is nullable yet defaults to Uninitialized, so code reading it must handle
 * both null and Uninitialized.
 */
data class ProfileState(val profileInfo: Async<Profile> = Uninitialized,
                        val loading: Boolean = false,
                        val verifyProfile: Async<VerifyProfile> = Uninitialized,
                        val verifyProfileLoading: Boolean = false,
                        val resendEmail:Async<Attempt> = Uninitialized,
                        val resendEmailLoading:Boolean = false,
                        val updateEmail:Async<Attempt> = Uninitialized,
                        val updateEmailLoading:Boolean = false,
                        val updatePhone:Async<Attempt> = Uninitialized,
                        val updatePhoneLoading:Boolean = false,
                        val resendPhone:Async<Attempt> = Uninitialized,
                        val resendPhoneLoading:Boolean = false,
                        val passcodeHash:Async<PasscodeHash> = Uninitialized,
                        val passcodeHashLoading:Boolean = false,
                        val passcodeEmail:Async<Attempt> = Uninitialized,
                        val passcodeEmailLoading:Boolean = false,
                        val resetPasscode:Async<VerifyProfile> = Uninitialized,
                        val resetPasscodeLoading:Boolean = false,
                        val feedback:Async<FeedbackData> = Uninitialized,
                        val feedbackLoading:Boolean = false,
                        val profileFullData:Async<ProfileFullData> = Uninitialized,
                        val oneTimeProfile: GlobalState.OneTime<Profile>? = null,
                        val isOneTimeProfileFinish: Boolean = false,
                        val completedProfile: Boolean = false,
                        val oneTimeProfileFullData:GlobalState.OneTime<OneTimeProfileFullData>? = null,
                        val googleMerchantInfo:Async<GoogleMerchantIdResponse>? = Uninitialized,
                        val btClientToken:String = ""): MvRxState {
}

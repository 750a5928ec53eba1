/*
 * Exposes profile and account operations on a ProfileState for the screens that use this view
 * model. Most public methods share one shape: take an Observable from ProfileRepository or
 * AuthRepository, pass it through ioToMainThread, and apply a reducer on subscribe, another in
 * doFinally, and a success or failure reducer. Subscriptions are tied to the view model with
 * bindView, or for loadGoogleMerchantId handled by MvRx execute. Many success paths also write the
 * returned customer into SessionStore before the state update is queued. The public flags isGet
 * and close are set from inside callbacks, and reset clears isGet.
 */
package com.zendero.consumer.app.data.view_model

import app.util.SessionStore
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.repositories.AuthRepository
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.state.FeedbackData
import com.zendero.consumer.app.data.state.PasscodeHash
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.VerifyProfile
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import org.koin.android.ext.android.inject
import okhttp3.MultipartBody
import java.util.concurrent.TimeUnit

/**
 * Built only through the companion factory, which pulls both repositories from the activity's Koin
 * scope; initialState is whatever MvRx hands to that factory.
 */
class ProfileViewModel(
  initialState: ProfileState,
  val profileRepository: ProfileRepository,
  val authRepository: AuthRepository
) : BaseViewModel<ProfileState>(initialState) {

    /**
     * Set to true after a successful getProfile, getProfileWithTimeOut or updateProfile, and back
     * to false inside the reset reducer; nothing in this class reads it.
     */
    var isGet = false
    /**
     * Set to true only when completeProfile succeeds and is never cleared here.
     */
    var close = false

    // Turns "dd?mm?yyyy" into "yyyy-mm-dd"; shorter input gives an empty string
    private fun convertBirthday(str: String?): String {
        // Only the character positions are read, so the separators can be anything. For example
        // "25/12/1990" gives "1990" from 6..10, "12" from 3..5 and "25" from 0..2, which makes
        // "1990-12-25". Null counts as length 0, and any text past index 10 is ignored.
        if ((str?.length ?: 0) >= 10) {
            var str2 = str!!.substring(6, 10)
            val substring = str.substring(3, 5)
            val substring2 = str.substring(0, 2)
            str2 += "-$substring-$substring2"
            return str2
        }
        return ""
    }

    /**
     * Asks Firebase Messaging for the current registration token and reports through exactly one
     * of the two callbacks, invoked from the Task completion listener rather than from an Rx
     * chain.
     */
    private fun getFcmToken(fail: (Exception) -> Unit, done: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed task with no attached exception still reaches fail, using a new
                // Exception in its place.
                val ex: Exception = task.exception ?: Exception("fcmTokenEmty")
                fail.invoke(ex)
                return@addOnCompleteListener
            }
            val token = task.result
            // A successful task whose result is null is treated as a failure, so done only ever
            // receives a non-null token.
            if (token != null) {
                done.invoke(token)
            } else {
                fail.invoke(Exception("fcmTokenEmpty"))
            }
        }
    }

    fun clearGoogleMerchantIdState() = setState { ClearGoogleMerchantIdStateReducer(this) }

    /**
     * The birthdate goes through convertBirthday first, so a value shorter than ten characters is
     * sent as an empty string. The picture part may be null.
     */
    fun completeProfile(userId:String, token: String, fullName: String, birthdate: String, gender: String
                        , email: String, password: String, part: MultipartBody.Part?) {
        profileRepository.completeProfile(userId, token, fullName, convertBirthday(birthdate),
            gender, email, password, part)
            .ioToMainThread()
            .doOnSubscribe { setState { CompleteProfileSetLoadingReducer(this) } }
            .doFinally { setState { CompleteProfileClearLoadingReducer(this) } }
            .subscribe(
                { profileResponse ->
                    close = true
                    // If data is null, the !! throws inside the onNext lambda; RxJava 2 passes
                    // that to the error lambda, so CompleteProfileFailReducer runs even though
                    // close has already become true.
                    SessionStore.instance.saveProfile(profileResponse.data!!)
                    setState { CompleteProfileSuccessReducer(profileResponse)(this) }
                },
                {
                    setState { CompleteProfileFailReducer(it)(this) }
                }
            ).bindView(this)
    }

    fun getLevel(userId: String, callback: (Int) -> Unit) {
        // Unlike the other fetches, no loading reducers are attached. The profile goes to
        // GetLevelResponseHandler with the caller's callback, and errors go to
        // GetLevelErrorIgnorer.invoke.
        profileRepository.getProfile(userId).ioToMainThread().subscribe(GetLevelResponseHandler(callback)::invoke, GetLevelErrorIgnorer::invoke).bindView(this)
    }

    /**
     * The optional callback runs only on success. The error path applies GetProfileFailReducer and
     * never calls it.
     */
    fun getProfile(userId: String, callback: (()->Unit)? = null) {
        profileRepository.getProfile(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { GetProfileSetLoadingReducer(this) } }
            .doFinally { setState { GetProfileClearLoadingReducer(this) } }
            .subscribe(
                {
                    isGet = true
                    // Both badge flags are stored before the !! on data, so they are already
                    // written to SessionStore even when a null data field then sends the flow to
                    // the failure reducer.
                    SessionStore.instance.setCustomerHasFirstIncompletePurchase(it.badges.customerHasFirstIncompletePurchase)
                    SessionStore.instance.setCustomerHasFirstPurchase(it.badges.customerHasFirstPurchase)

                    SessionStore.instance.saveProfile(it.data!!)
                    setState { GetProfileSuccessReducer(it, this@ProfileViewModel)(this) }
                    // MvRx setState queues its reducer, so the callback can run before
                    // GetProfileSuccessReducer has been applied to the state.
                    callback?.invoke()
                },
                {
                    setState { GetProfileFailReducer(it)(this) }
                }
            ).bindView(this)
    }

    /**
     * A null id makes no network request and only applies GetProfileIncludeNotAMemberReducer.
     */
    fun getProfileIncludeNotAMember(userId: String?) {
        if (userId != null) {
            getProfile(userId)
        } else {
            setState { GetProfileIncludeNotAMemberReducer(this) }
        }
    }

    fun getProfileOnSplashPage(userId:String, version:String, token: String?) {
        // Loads the profile whether or not an FCM token can be obtained. If the token request
        // fails, the profile is fetched without the update step and finishes with
        // SplashProfileNotLoadingState and SplashProfileFailureState. If it succeeds, the fetched
        // profile is passed through SplashProfileFcmUpdate before the success reducer.
        getFcmToken ( fail = { _->
            profileRepository.getProfile(userId).ioToMainThread()
                .doOnSubscribe { setState { GetProfileOnSplashPageSetLoadingReducer(this) } }
                .doFinally { setState { SplashProfileNotLoadingState(this) }  }
                .subscribe({
                    setState { GetProfileOnSplashPageSuccessReducer(it)(this) }
                }, {
                    setState { SplashProfileFailureState(it)(this) }
                }).bindView(this)
        }, done = { fcmToken->
            profileRepository.getProfile(userId).ioToMainThread()
                .concatMap { SplashProfileFcmUpdate(token, this, fcmToken, version)(it) }
                .doOnSubscribe { setState { GetProfileOnSplashPageSetLoadingReducer(this) } }
                .doFinally { setState { GetProfileOnSplashPageClearLoadingReducer(this) } }
                .subscribe({
                    setState { GetProfileOnSplashPageSuccessReducer(it)(this) }
                }, {
                    setState { GetProfileOnSplashPageFailReducer(it)(this) }
                }).bindView(this)
        }
        )
    }

    /**
     * Same request as getProfile, but it writes no badge flags, takes no callback and uses the
     * TimeOut reducers. It sets isGet and saves the profile before queuing TimeOutLoadedState.
     */
    fun getProfileWithTimeOut(userId:String){
        profileRepository.getProfile(userId).ioToMainThread()
            .doOnSubscribe { setState { TimeOutLoadingState(this) } }
            .doFinally { setState { TimeOutNotLoadingState(this) } }
            .subscribe({
                isGet = true
                SessionStore.instance.saveProfile(it.data!!)
                setState { TimeOutLoadedState(it)(this) }
            },{
                setState { TimeOutErrorState(it)(this) }
            }).bindView(this)
    }

    fun loadGoogleMerchantId() {
        // MvRx execute subscribes and calls GoogleMerchantIdState with the current state and an
        // Async value. That value is Loading first, then Success or Fail, so no separate loading
        // or error reducers are needed.
        authRepository.getGoogleMerchantId().ioToMainThread().execute { GoogleMerchantIdState(this, it) }
    }

    fun resendResetPasswordEmail(userId:String) {
        profileRepository.resendResetPasswordEmail(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { ResetEmailSendingState(this) } }
            .doFinally { setState { ResetEmailNotSendingState(this) } }
            .subscribe(
                {
                    // The response wraps the customer, so the saved profile is data.customer
                    // rather than data itself.
                    SessionStore.instance.saveProfile(it.data!!.customer)
                    setState { ResetEmailSentState(it)(this) }
                },
                {
                    setState { ResetEmailErrorState(it)(this) }
                }
            ).bindView(this)
    }

    fun resendVerifyEmail(userId:String) {
        profileRepository.resendVerifyEmail(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { VerifyEmailSendingState(this) } }
            .doFinally { setState { ResendVerifyEmailState2(this) } }
            .subscribe(
                {
                    setState { ResendVerifyEmailState3(it)(this) }
                },
                {
                    setState { ResendVerifyEmailState4(it)(this) }
                }
            ).bindView(this)
    }

    fun resendVerifyPhone(smsRetrieverClient: SmsRetrieverClient, userId:String) {
        // The SMS receiver registration must emit before the resend request starts, because
        // flatMap subscribes to resendVerifyPhone once for every item the registration emits.
        // ioToMainThread wraps the combined chain, so it also covers the registration.
        profileRepository.registerSMSReceiver(smsRetrieverClient)
            .flatMap {
                profileRepository.resendVerifyPhone(userId)
            }
            .ioToMainThread()
            .doOnSubscribe { setState { ResendVerifyPhoneState2(this) } }
            .doFinally { setState { ResendVerifyPhoneState3(this) } }
            .subscribe(
                {
                    setState { ResendVerifyPhoneState4(it)(this) }
                },
                {
                    setState { ResendVerifyPhoneState5(it)(this) }
                }
            ).bindView(this)
    }

    /**
     * isGet is cleared as a side effect inside the reducer, so it changes only when MvRx runs that
     * reducer. The positional copy replaces the first property of ProfileState with Uninitialized
     * and keeps the rest.
     */
    fun reset() = setState { isGet = false; copy(Uninitialized)  }

    /**
     * Like the other reset and set helpers around it, this queues one reducer on the current state
     * and makes no request.
     */
    fun resetFeedback() = setState { ResetFeedbackState(this) }

    fun resetPasscodeEmail() = setState { ResetPasscodeEmailState(this) }

    fun resetResendEmail() = setState { ResetResendEmailState(this) }

    fun resetResendPhone() = setState { ResetResendPhoneState(this) }

    fun resetResetPasscode() = setState { ResetResetPasscodeState(this) }

    fun resetUpdateEmail() = setState { ResetUpdateEmailState(this) }

    fun resetUpdatePhone() = setState { ResetUpdatePhoneState(this) }

    fun resetVerifyCode() = setState { ResetVerifyCodeState(this) }

    fun resetVerifyProfile() = setState { ResetVerifyProfileState(this) }

    fun sendFeedBack(message: String) {
        profileRepository.sendFeedBack(message)
            .ioToMainThread()
            .doOnSubscribe { setState { SendFeedBackState1(this) } }
            .doFinally { setState { SendFeedBackState2(this) } }
            .concatMap { Observable.just(FeedbackData(it.status, profileRepository.timestamp)) }
            .subscribe(
                {
                    setState { SendFeedBackState4(it)(this) }
                },
                {
                    setState { SendFeedBackState5(it)(this) }
                }
            ).bindView(this)
    }

    fun sendResetPasswordEmail(userId:String) {
        profileRepository.sendResetPasswordEmail(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { SendResetPasswordEmailStartedState(this) } }
            .doFinally { setState { SendResetPasswordEmailClearedState(this) } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!.customer)
                    setState { SendResetPasswordEmailSuccessState(it)(this) }
                },
                {
                    setState { SendResetPasswordEmailFailureState(it)(this) }
                }
            ).bindView(this)
    }

    fun setBtClientToken(token: String) = setState { SetBtClientTokenState(token)(this) }

    fun setPasswordReset(userId:String, password: String, confirm: String, code: String) {
        profileRepository.setPasswordReset(userId, password, confirm ,code)
            .ioToMainThread()
            .doOnSubscribe { setState { SetPasswordResetStartedState(this) } }
            .doFinally { setState { SetPasswordResetClearedState(this) } }
            .concatMap {
                // A null data here throws inside the concatMap mapper, which RxJava turns into an
                // error for SetPasswordResetFailureState; the success lambda then only sees a
                // built VerifyProfile.
                Observable.just(VerifyProfile(it.data!!,profileRepository.timestamp)) }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.profile)
                    setState { SetPasswordResetProfileState(it)(this) }
                },
                {
                    setState { SetPasswordResetFailureState(it)(this) }
                }
            ).bindView(this)
    }

    /**
     * withState only reads the current state and passes it to the UpdateDinnCashReducer instance,
     * which receives this view model. Any state change must happen there, because no setState is
     * called here.
     */
    fun updateDinnCash(price: Double) = withState(UpdateDinnCashReducer(price, this))

    fun updateEmail(userId:String, email: String, code: String) {
        profileRepository.updateEmail(userId, email, code)
            .ioToMainThread()
            .doOnSubscribe { setState { UpdateEmailStartedState(this) } }
            .doFinally { setState { UpdateEmailClearedState(this) } }
            .subscribe(
                {
                    setState { UpdateEmailSuccessState(it)(this) }
                },
                {
                    setState { UpdateEmailFailureState(it)(this) }
                }
            ).bindView(this)
    }

    fun updatePhone(smsRetrieverClient: SmsRetrieverClient, userId:String, phone: String, code: String) {

        // Same registration-then-request chain as resendVerifyPhone, so the SMS receiver is
        // registered before the phone update is sent.
        profileRepository.registerSMSReceiver(smsRetrieverClient)
            .flatMap {
                profileRepository.updatePhone(userId, phone, code)
            }
            .ioToMainThread()
            .doOnSubscribe { setState { UpdatePhoneStartedState(this) } }
            .doFinally { setState { UpdatePhoneClearedState(this) } }
            .subscribe(
                {
                    setState { UpdatePhoneSuccessState(it)(this) }
                },
                {
                    setState { UpdatePhoneFailureState(it)(this) }
                }
            ).bindView(this)
    }

    fun updateProfile(userId:String, token: String, fullName: String, birthdate: String, gender: String, file: MultipartBody.Part?, removePicture: Boolean) {
        // Uses the same birthdate conversion as completeProfile. removePicture and the optional
        // file are forwarded unchanged for the repository to interpret.
        profileRepository.updateProfile(userId, token, fullName, convertBirthday(birthdate),
            gender, file, removePicture)
            .ioToMainThread()
            .doOnSubscribe { setState { ProfileViewModelUpdateProfileLoading(this) } }
            .doFinally { setState { ProfileViewModelUpdateProfileDone(this) } }
            .subscribe(
                {
                    isGet = true
                    SessionStore.instance.saveProfile(it.data!!)
                    setState { ProfileViewModelUpdateProfileSuccess(it)(this) }
                },
                {
                    setState { ProfileViewModelUpdateProfileFailure(it)(this) }
                }
            ).bindView(this)
    }

    fun verifyEmail(userId:String, pincode: String, code: String) {
        profileRepository.verifyEmail(userId, pincode, code)
            .ioToMainThread()
            .doOnSubscribe { setState { ProfileViewModelVerifyEmailLoading(this) } }
            .doFinally { setState { ProfileViewModelVerifyEmailDone(this) } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!)
                    // The success reducer gets both the VerifyProfile, stamped with the repository
                    // timestamp, and the raw response.
                    val profile = VerifyProfile(it.data!!, profileRepository.timestamp)
                    setState { ProfileViewModelVerifyEmailSuccess(profile, it)(this) }
                },
                {
                    setState { ProfileViewModelVerifyEmailFailure(it)(this) }
                }
            ).bindView(this)
    }

    fun verifyPassword(userId:String, code: String) {
        profileRepository.verifyPassword(userId, code)
            .ioToMainThread()
            .doOnSubscribe { setState { ProfileViewModelVerifyPasswordLoading(this) } }
            .doFinally { setState { ProfileViewModelVerifyPasswordDone(this) } }
            .concatMap {
                // The customer save and the first success reducer run as side effects in the
                // mapper. A successful verification therefore queues two reducers in order,
                // ProfileViewModelVerifyPasswordSuccess and then
                // ProfileViewModelVerifyPasswordHash. If data is null, neither runs and the
                // failure reducer handles the exception.
                SessionStore.instance.saveProfile(it.data!!.customer)
                setState { ProfileViewModelVerifyPasswordSuccess(it)(this) };
                Observable.just(PasscodeHash(it.data!!.passwordHash, profileRepository.timestamp)) }
            .subscribe(
                {
                    setState { ProfileViewModelVerifyPasswordHash(it)(this) }
                },
                {
                    setState { ProfileViewModelVerifyPasswordFailure(it)(this) }
                }
            ).bindView(this)
    }

    fun verifyPhone(userId:String, pincode: String, code: String) {
        profileRepository.verifyPhone(userId, pincode, code)
            .ioToMainThread()
            .doOnSubscribe { setState { ProfileViewModelVerifyPhoneLoading(this) } }
            .doFinally { setState { ProfileViewModelVerifyPhoneDone(this) } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!)
                    // Mirrors verifyEmail: the saved profile and the VerifyProfile come from the
                    // same data, with the repository timestamp read at that moment.
                    val profile = VerifyProfile(it.data!!, profileRepository.timestamp)
                    setState { ProfileViewModelVerifyPhoneSuccess(profile, it)(this) }
                },
                {
                    setState { ProfileViewModelVerifyPhoneFailure(it)(this) }
                }
            ).bindView(this)
    }

    /**
     * Delays the profile result so the loading state lasts at least two seconds, then saves the
     * profile and applies the success reducer.
     */
    fun wait2SecToGetProfile(userId: String){
        // The profile is emitted no earlier than two seconds after subscribing
        val profileZip = Observable.zip(
            Observable.timer(2000, TimeUnit.MILLISECONDS),
            profileRepository.getProfile(userId),
            { _, profile -> profile })

        // zip emits once, when both the single timer tick and the profile have arrived. A response
        // after 1.5 s is held until 2 s, and one at 3 s is delivered at 3 s. A profile error ends
        // the chain without waiting for the timer, and errors go to
        // wait2SecToGetProfileErrorHandler.
        profileZip.ioToMainThread()
            .doOnSubscribe { setState { ProfileViewModelWait2SecLoading(this) } }
            .doFinally { setState { ProfileViewModelWait2SecDone(this) } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!)
                    setState { ProfileViewModelWait2SecSuccess(it)(this) }
                },
                wait2SecToGetProfileErrorHandler
            ).bindView(this)
    }

    /**
     * MvRx calls create when a screen first requests this view model, and the state argument
     * becomes initialState.
     */
    companion object : MvRxViewModelFactory<ProfileViewModel, ProfileState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: ProfileState
        ): ProfileViewModel {
            // Koin's inject is a lazy delegate, so each repository is resolved from the activity
            // scope only when it is read in the constructor call below.
            val profileRepository: ProfileRepository by viewModelContext.activity.inject()
            val authRepository: AuthRepository by viewModelContext.activity.inject()

            return ProfileViewModel(
                state,
                profileRepository,
                authRepository
            )
        }
    }
}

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

class ProfileViewModel(
  initialState: ProfileState,
  private val profileRepository: ProfileRepository,
  private val authRepository: AuthRepository
) : BaseViewModel<ProfileState>(initialState) {

    /**
     * Set true after a successful getProfile, getProfileWithTimeOut or updateProfile. Cleared only
     * by reset.
     */
    var isGet = false
    /**
     * Set only after completeProfile succeeds; nothing here clears it.
     */
    var close = false

    // Turns "dd?mm?yyyy" into "yyyy-mm-dd"; shorter input gives an empty string
    private fun convertBirthday(str: String?): String {
        // Null or shorter than 10 characters gives "". Only the first 10 characters are read, and
        // the separators at index 2 and 5 are never checked. For example, "25/12/1990" becomes
        // "1990-12-25".
        if ((str?.length ?: 0) >= 10) {
            var str2 = str!!.substring(6, 10)
            val substring = str.substring(3, 5)
            val substring2 = str.substring(0, 2)
            str2 += "-$substring-$substring2"
            return str2
        }
        return ""
    }

    private fun getFcmToken(fail: (Exception) -> Unit, done: (String) -> Unit) {
        // The listener is called once on completion. A failed task and a successful task with a
        // null result both go to fail, so done only ever gets a non-null token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // A failed task can carry no exception, so a placeholder exception is created to
                // keep fail non-null.
                val ex: Exception = task.exception ?: Exception("fcmTokenEmty")
                fail.invoke(ex)
                return@addOnCompleteListener
            }
            val token = task.result
            if (token != null) {
                done.invoke(token)
            } else {
                fail.invoke(Exception("fcmTokenEmpty"))
            }
        }
    }

    fun clearGoogleMerchantIdState() = setState { clearGoogleMerchantIdReducer() }

    fun completeProfile(userId:String, token: String, fullName: String, birthdate: String, gender: String
                        , email: String, password: String, part: MultipartBody.Part?) {
        // A birthdate the converter cannot read is sent to the repository as "".
        profileRepository.completeProfile(userId, token, fullName, convertBirthday(birthdate),
            gender, email, password, part)
            .ioToMainThread()
            .doOnSubscribe { setState { completeProfileStarted() } }
            .doFinally { setState { completeProfileFinished() } }
            .subscribe(
                { profileResponse ->
                    close = true
                    // A null data makes !! throw inside the success handler. RxJava then passes
                    // that to the error handler, so completeProfileFailed runs instead.
                    SessionStore.instance.saveProfile(profileResponse.data!!)
                    setState { completeProfileSucceeded(profileResponse) }
                },
                {
                    setState { completeProfileFailed(it) }
                }
            ).bindView(this)
    }

    fun getLevel(userId: String, callback: (Int) -> Unit) {
        // This call sets no started/finished state. The result and error go only to getLevelResult
        // and getLevelError.
        profileRepository.getProfile(userId).ioToMainThread().subscribe(getLevelResult(callback), getLevelError()).bindView(this)
    }

    fun getProfile(userId: String, callback: (()->Unit)? = null) {
        profileRepository.getProfile(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { getProfileStarted() } }
            .doFinally { setState { getProfileFinished() } }
            .subscribe(
                {
                    isGet = true
                    // The badge flags are stored before the profile is saved.
                    SessionStore.instance.setCustomerHasFirstIncompletePurchase(it.badges.customerHasFirstIncompletePurchase)
                    SessionStore.instance.setCustomerHasFirstPurchase(it.badges.customerHasFirstPurchase)

                    SessionStore.instance.saveProfile(it.data!!)
                    setState { getProfileSucceeded(it, this@ProfileViewModel); }
                    // setState only queues the reducer, so the callback can run before
                    // getProfileSucceeded has been applied.
                    callback?.invoke()
                },
                {
                    setState { getProfileFailed(it) }
                }
            ).bindView(this)
    }

    fun getProfileIncludeNotAMember(userId: String?) {
        if (userId != null) {
            getProfile(userId)
        } else {
            // With no user id, no request is made; only the not-a-member reducer is applied.
            setState { getProfileIncludeNotAMemberReducer() }
        }
    }

    fun getProfileOnSplashPage(userId:String, version:String, token: String?) {
        // Failing to get an FCM token does not fail the splash load. The profile is fetched alone
        // and reported through the splashProfile reducers. With a token, splashProfileUpdate also
        // runs and the splashToken reducers are used instead.
        getFcmToken ( fail = { _->
            profileRepository.getProfile(userId).ioToMainThread()
                .doOnSubscribe { setState { splashProfileStarted() } }
                .doFinally { setState { splashProfileFailedReducer() }  }
                .subscribe({
                    setState { splashProfileFetched(it) }
                }, {
                    setState { splashProfileError(it) }
                }).bindView(this)
        }, done = { fcmToken->
            profileRepository.getProfile(userId).ioToMainThread()
                .concatMap { splashProfileUpdate(token, this, fcmToken, version, it) }
                .doOnSubscribe { setState { splashTokenStarted() } }
                .doFinally { setState { splashTokenDoneReducer() } }
                .subscribe({
                    setState { splashTokenFetched(it) }
                }, {
                    setState { splashTokenError(it) }
                }).bindView(this)
        }
        )
    }

    fun getProfileWithTimeOut(userId:String){
        profileRepository.getProfile(userId).ioToMainThread()
            .doOnSubscribe { setState { timeOutProfileStarted() } }
            .doFinally { setState { timeOutProfileFinished() } }
            .subscribe({
                isGet = true
                SessionStore.instance.saveProfile(it.data!!)
                setState { timeOutProfileSucceeded(it) }
            },{
                setState{ timeOutProfileFailed(it)}
            }).bindView(this)
    }

    fun loadGoogleMerchantId() {
        // execute drives the Async value through loading, success and fail, and ties the
        // subscription to this view model.
        authRepository.getGoogleMerchantId().ioToMainThread().execute { loadGoogleMerchantIdResult(it) }
    }

    fun resendResetPasswordEmail(userId:String) {
        profileRepository.resendResetPasswordEmail(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { resendResetStarted() } }
            .doFinally { setState { resendResetFinished() } }
            .subscribe(
                {
                    // These responses carry the profile under data.customer, not directly under
                    // data.
                    SessionStore.instance.saveProfile(it.data!!.customer)
                    setState { resendResetSucceeded(it); }
                },
                {
                    setState { resendResetFailed(it) }
                }
            ).bindView(this)
    }

    fun resendVerifyEmail(userId:String) {
        profileRepository.resendVerifyEmail(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { resendVerifyEmailStarted() } }
            .doFinally { setState { resendVerifyEmailFinished() } }
            .subscribe(
                {
                    setState { resendVerifyEmailSucceeded(it); }
                },
                {
                    setState { resendVerifyEmailFailed(it) }
                }
            ).bindView(this)
    }

    fun resendVerifyPhone(smsRetrieverClient: SmsRetrieverClient, userId:String) {
        // The resend request is only made after the SMS receiver registration emits. If
        // registration errors, no request is sent and resendVerifyPhoneFailed runs.
        profileRepository.registerSMSReceiver(smsRetrieverClient)
            .flatMap {
                profileRepository.resendVerifyPhone(userId)
            }
            .ioToMainThread()
            .doOnSubscribe { setState { resendVerifyPhoneStarted() } }
            .doFinally { setState { resendVerifyPhoneFinished() } }
            .subscribe(
                {
                    setState { resendVerifyPhoneSucceeded(it); }
                },
                {
                    setState { resendVerifyPhoneFailed(it) }
                }
            ).bindView(this)
    }

    /**
     * isGet is cleared when the reducer runs, not when reset is called. The positional copy
     * replaces the first constructor property of ProfileState with Uninitialized.
     */
    fun reset() = setState { isGet = false; copy(Uninitialized)  }

    fun resetFeedback() = setState { resetFeedbackReducer() }

    fun resetPasscodeEmail() = setState { resetPasscodeEmailReducer() }

    fun resetResendEmail() = setState { resetResendEmailReducer() }

    fun resetResendPhone() = setState { resetResendPhoneReducer() }

    fun resetResetPasscode() = setState { resetResetPasscodeReducer() }

    fun resetUpdateEmail() = setState { resetUpdateEmailReducer() }

    fun resetUpdatePhone() = setState { resetUpdatePhoneReducer() }

    fun resetVerifyCode() = setState { resetVerifyCodeReducer() }

    fun resetVerifyProfile() = setState { resetVerifyProfileReducer() }

    fun sendFeedBack(message: String) {
        profileRepository.sendFeedBack(message)
            .ioToMainThread()
            .doOnSubscribe { setState { sendFeedBackStarted() } }
            .doFinally { setState { sendFeedBackFinished() } }
            .concatMap { Observable.just(FeedbackData(it.status, profileRepository.timestamp)) }
            .subscribe(
                {
                    setState { sendFeedBackSucceeded(it); }
                },
                {
                    setState { sendFeedBackFailed(it) }
                }
            ).bindView(this)
    }

    fun sendResetPasswordEmail(userId:String) {
        profileRepository.sendResetPasswordEmail(userId)
            .ioToMainThread()
            .doOnSubscribe { setState { sendResetStarted() } }
            .doFinally { setState { sendResetFinished() } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!.customer)
                    setState { sendResetSucceeded(it); }
                },
                {
                    setState { sendResetFailed(it) }
                }
            ).bindView(this)
    }

    fun setBtClientToken(token: String) = setState { setBtClientTokenReducer(token) }

    fun setPasswordReset(userId:String, password: String, confirm: String, code: String) {
        profileRepository.setPasswordReset(userId, password, confirm ,code)
            .ioToMainThread()
            .doOnSubscribe { setState { setPasswordResetStarted() } }
            .doFinally { setState { setPasswordResetFinished() } }
            .concatMap {
                // The response data must be non-null. It is paired with a timestamp taken at
                // arrival, and that pair is what gets saved and put in state.
                Observable.just(VerifyProfile(it.data!!,profileRepository.timestamp)) }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.profile)
                    setState { setPasswordResetSucceeded(it) }
                },
                {
                    setState { setPasswordResetFailed(it) }
                }
            ).bindView(this)
    }

    fun updateDinnCash(price: Double) = withState { state -> setState { updateDinnCashReducer(price, this@ProfileViewModel) } }

    fun updateEmail(userId:String, email: String, code: String) {
        profileRepository.updateEmail(userId, email, code)
            .ioToMainThread()
            .doOnSubscribe { setState { updateEmailStarted() } }
            .doFinally { setState { updateEmailFinished() } }
            .subscribe(
                {
                    setState { updateEmailSucceeded(it) }
                },
                {
                    setState { updateEmailFailed(it) }
                }
            ).bindView(this)
    }

    fun updatePhone(smsRetrieverClient: SmsRetrieverClient, userId:String, phone: String, code: String) {

        // The SMS receiver is registered before the update request, so the code SMS is listened
        // for first. If registration fails, the phone is not updated.
        profileRepository.registerSMSReceiver(smsRetrieverClient)
            .flatMap {
                profileRepository.updatePhone(userId, phone, code)
            }
            .ioToMainThread()
            .doOnSubscribe { setState { updatePhoneStarted() } }
            .doFinally { setState { updatePhoneFinished() } }
            .subscribe(
                {
                    setState { updatePhoneSucceeded(it) }
                },
                {
                    setState { updatePhoneFailed(it) }
                }
            ).bindView(this)
    }

    fun updateProfile(userId:String, token: String, fullName: String, birthdate: String, gender: String, file: MultipartBody.Part?, removePicture: Boolean) {
        profileRepository.updateProfile(userId, token, fullName, convertBirthday(birthdate),
            gender, file, removePicture)
            .ioToMainThread()
            .doOnSubscribe { setState { updateProfileStarted() } }
            .doFinally { setState { updateProfileFinished() } }
            .subscribe(
                {
                    isGet = true
                    SessionStore.instance.saveProfile(it.data!!)
                    setState { updateProfileSucceeded(it); }
                },
                {
                    setState { updateProfileFailed(it) }
                }
            ).bindView(this)
    }

    fun verifyEmail(userId:String, pincode: String, code: String) {
        profileRepository.verifyEmail(userId, pincode, code)
            .ioToMainThread()
            .doOnSubscribe { setState { verifyEmailStarted() } }
            .doFinally { setState { verifyEmailFinished() } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!)
                    // The same data is saved to the session first, then wrapped with the current
                    // timestamp for the state.
                    val profile = VerifyProfile(it.data!!, profileRepository.timestamp)
                    setState { verifyEmailSucceeded(profile, it) }
                },
                {
                    setState { verifyEmailFailed(it) }
                }
            ).bindView(this)
    }

    fun verifyPassword(userId:String, code: String) {
        profileRepository.verifyPassword(userId, code)
            .ioToMainThread()
            .doOnSubscribe { setState { verifyPasswordStarted() } }
            .doFinally { setState { verifyPasswordFinished() } }
            .concatMap {
                SessionStore.instance.saveProfile(it.data!!.customer)
                setState { verifyPasswordSucceeded(it) };
                Observable.just(PasscodeHash(it.data!!.passwordHash, profileRepository.timestamp)) }
            .subscribe(
                {
                    setState { verifyPasswordHash(it) }
                },
                {
                    setState { verifyPasswordFailed(it) }
                }
            ).bindView(this)
    }

    fun verifyPhone(userId:String, pincode: String, code: String) {
        profileRepository.verifyPhone(userId, pincode, code)
            .ioToMainThread()
            .doOnSubscribe { setState { verifyPhoneStarted() } }
            .doFinally { setState { verifyPhoneFinished() } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!)
                    // The profile is saved to the session before state changes, like verifyEmail.
                    val profile = VerifyProfile(it.data!!, profileRepository.timestamp)
                    setState { verifyPhoneSucceeded(profile, it) }
                },
                {
                    setState { verifyPhoneFailed(it) }
                }
            ).bindView(this)
    }

    fun wait2SecToGetProfile(userId: String){
        // The profile is emitted no earlier than two seconds after subscribing
        val profileZip = Observable.zip(
            Observable.timer(2000, TimeUnit.MILLISECONDS),
            profileRepository.getProfile(userId),
            { _, profile -> profile })

        profileZip.ioToMainThread()
            .doOnSubscribe { setState { wait2SecStarted() } }
            .doFinally { setState { wait2SecFinished() } }
            .subscribe(
                {
                    SessionStore.instance.saveProfile(it.data!!)
                    setState { wait2SecSucceeded(it) }
                },
                wait2SecToGetProfileError()
            ).bindView(this)
    }

    companion object : MvRxViewModelFactory<ProfileViewModel, ProfileState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: ProfileState
        ): ProfileViewModel {
            // Both repositories are looked up lazily in the hosting activity's Koin scope. They
            // are resolved when passed to the constructor below.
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

/*
 * Drives phone sign-in: checking that a number was entered, sending an OTP, reading the code from
 * an SMS or typed digits, and verifying it with the server. Each step writes its result into
 * PhoneNumberVerifyState through setState, where otpSent and numberVerified hold Uninitialized,
 * Success or Fail and separate flags track loading. The expected order is checkPhoneNumberFormat,
 * then sendOtp, then parseOtpFromSms or checkOtp, then verifyOtp. The reset methods and clearState
 * put single fields back to their defaults so the screen can restart a step.
 */
package com.zendero.consumer.app.data.view_model

import app.util.SessionStore
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.R
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.api.AuthApi
import com.zendero.consumer.app.data.model.AuthOtpVerifyResponse
import com.zendero.consumer.app.data.model.EmptyResponse
import com.zendero.consumer.app.data.model.FcmTokenResponse
import com.zendero.consumer.app.data.model.Status
import com.zendero.consumer.app.data.repositories.OtpRepository
import com.zendero.consumer.app.data.repositories.ProfileRepository
import com.zendero.consumer.app.data.state.PhoneNumberVerifyState
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.messaging.FirebaseMessaging
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.util.regex.Pattern
import org.koin.android.ext.android.inject

class PhoneNumberVerifyViewModel(
    private val authApi: AuthApi,
    private val otpRepository: OtpRepository,
    private val profileRepository: ProfileRepository,
    initialState: PhoneNumberVerifyState,
    private val errorMessages: AuthenticationViewModel.ErrorMessages
) : BaseViewModel<PhoneNumberVerifyState>(initialState) {

    /**
     * Gets AuthApi and both repositories from Koin through the activity. The view model always
     * starts from a fresh PhoneNumberVerifyState() rather than the state argument.
     */
    companion object : MvRxViewModelFactory<PhoneNumberVerifyViewModel, PhoneNumberVerifyState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PhoneNumberVerifyState
        ): PhoneNumberVerifyViewModel {
            val authApi: AuthApi by viewModelContext.activity.inject()
            val otpRepository: OtpRepository by viewModelContext.activity.inject()
            val profileRepository: ProfileRepository by viewModelContext.activity.inject()
            return PhoneNumberVerifyViewModel(
                authApi = authApi,
                otpRepository = otpRepository,
                profileRepository = profileRepository,
                initialState = PhoneNumberVerifyState(),
                errorMessages =
            object : AuthenticationViewModel.ErrorMessages {
                // Each message getter reads its string resource from the application context on
                // every access instead of storing the text.
                private val context = viewModelContext.activity.applicationContext
                override val fcmTokenEmty: String get() = context.getString(R.string.empty_fcm_token)
                override val invalidEmail: String get() = context.getString(R.string.invalid_email)
                override val invalidName: String get() = context.getString(R.string.invalid_name)
                override val invalidUsername: String get() = context.getString(R.string.invalid_username)
                override val somethingWentWrong: String get() = context.getString(R.string.something_wrong)
            })
        }
    }

    private var isValidPhone: Boolean = false

    /**
     * Calls success only when the token task succeeded with a non-null result. Otherwise it calls
     * fail with the task's exception, or a new Exception carrying the empty-token message if there
     * is none.
     */
    private fun getFcmToken(fail: (Exception) -> Unit, success: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            when {
                task.isSuccessful && task.result != null -> success(task.result!!)
                else -> fail(task.exception ?: Exception(errorMessages.fcmTokenEmty))
            }
        }
    }

    /**
     * When the local preview flag is off, this emits one placeholder success response. verifyOtp
     * zips this stream with others, so it must emit exactly one item in both branches or the zip
     * never completes.
     */
    internal fun getPreviewObservable(): Observable<EmptyResponse> =
        when {
            SessionStore.isLocalPreviewMenuOptionImage() -> profileRepository.setPreviewFoodDetailTutorial()
                .toObservable()
            else -> Observable.just(EmptyResponse(Status(true, "", 0, 0)))
        }

    /**
     * An invalid number resets otpSent to Uninitialized so an earlier send result is dropped. A
     * valid number keeps otpSent as it is.
     */
    private fun setValidPhone(value: Boolean) {
        setState { copy(correctPhoneFormat = value, otpSent = if (value) otpSent else Uninitialized) }
        isValidPhone = value
    }

    /**
     * Pads to six slots and ignores characters past the sixth. For "12", otpState is
     * ["1","2","","","",""] and charsCount is 2, so it is not complete and numberVerified is
     * reset.
     */
    fun checkOtp(otp: String) {
        val result = mutableListOf<String>()
        var charsCount = 0
        (0 until 6).forEach { index ->
            val currentText = if (index < otp.length) otp[index].toString() else ""
            result.add(currentText)
            if (currentText.isNotEmpty()) charsCount++
        }
        setState {
            copy(
                otpIsCorrect = charsCount == 6,
                otpState = result,
                numberVerified = if (charsCount == 6) numberVerified else Uninitialized
            )
        }
    }

    /**
     * Validity here depends only on phoneNumber being non-empty after the split and join. For ""
     * the result is false; for "5551234" it is true.
     */
    fun checkPhoneNumberFormat(phoneUtil: PhoneNumberUtil, countryCode: String, phoneNumber: String) {
        setValidPhone(phoneNumber.split(" ").joinToString().isNotEmpty())
    }

    /**
     * Resets the OTP flow but leaves correctPhoneFormat as it is.
     */
    fun clearState() {
        setState {
            copy(
                otpIsCorrect = false,
                otpState = emptyList(),
                otpSent = Uninitialized,
                numberVerified = Uninitialized,
                parsedOtp = ""
            )
        }
    }

    /**
     * Sets parsedOtp back to the empty string, the same value clearState uses.
     */
    fun otpReceived() {
        setState { copy(parsedOtp = "") }
    }

    fun parseOtpFromSms(message: String) {
        // Takes the first six consecutive digits anywhere in the message. For "Code 1234567", parsedOtp
        // becomes "123456". No match leaves parsedOtp unchanged.
        val matcher = Pattern.compile("\\d{6}").matcher(message)
        if (matcher.find()) {
            setState { copy(parsedOtp = matcher.group()) }
        }
    }

    fun resetNumberVerified() {
        setState { copy(numberVerified = Uninitialized) }
    }

    fun resetOtpSent() {
        setState { copy(otpSent = Uninitialized) }
    }

    fun resetPhoneFormat() {
        setState { copy(correctPhoneFormat = false) }
    }

    /**
     * The OTP request goes out only after registerSMSReceiver emits, because it is chained by
     * flatMap. A registration error skips the request and lands in otpSent as Fail.
     */
    fun sendOtp(
        smsRetrieverClient: SmsRetrieverClient,
        countryCode: String, phoneNumber: String,
        latitude: Double, longitude: Double
    ) {
        otpRepository.registerSMSReceiver(smsRetrieverClient)
            .flatMap {
                otpRepository.sendOtp(countryCode, phoneNumber, latitude, longitude, 0)
            }
            .ioToMainThread()
            .doOnSubscribe { setState { copy(otpSecondSentIsLoading = true) } }
            .doFinally { setState { copy(otpSecondSentIsLoading = false) } }
            .subscribe({
                setState { copy(otpSent = Success(it)) }
            }, {
                setState { copy(otpSent = Fail(it)) }
            }).bindView(this)
    }

    fun verifyOtp(
        fullPhoneNumber: String, uuid: String, otp: String, source: String, version: String
    ) {
        // The requests run only after the FCM token task succeeds; a failed task sets
        // numberVerified to Fail. The same token goes to both verifyOtp and updateFcmToken.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            authApi.verifyOtp(fullPhoneNumber, uuid, otp, token, source)
                .ioToMainThread()
                .flatMap {
                    // If data is null, the exception thrown inside flatMap reaches the error
                    // consumer, so numberVerified becomes Fail.
                    SessionStore.saveProfile(it.data!!)
                    Observable.just(it)
                }.flatMap {
                    // Waits for the preview update and the FCM token update, then passes the login response on
                    Observable.zip(
                        getPreviewObservable(),
                        authApi.updateFcmToken(token, version),
                        Observable.just(it),
                        Function3 { preview: EmptyResponse, fcm: FcmTokenResponse, login: AuthOtpVerifyResponse -> login }
                    )
                }
                .doOnSubscribe { setState { copy(numberVerifiedLoading = true) } }
                .doFinally { setState { copy(numberVerifiedLoading = false) } }
                .subscribe({
                    // The profile is saved a second time after the preview and FCM calls finish.
                    // This time previewMenuOptionImage is overwritten with the local flag, so the
                    // stored profile carries the local value rather than the server's.
                    SessionStore.saveProfile(
                        it.data!!.copy(previewMenuOptionImage = SessionStore.isLocalPreviewMenuOptionImage())
                    )
                    setState { copy(numberVerified = Success(it)) }
                }, {
                    // Any failure in verifyOtp, updateFcmToken, the preview call or saveProfile
                    // ends here, since zip fails as soon as one source errors.
                    setState { copy(numberVerified = Fail(it)) }
                }).bindView(this)
        }.addOnFailureListener { setState { copy(numberVerified = Fail(it)) } }
    }
}
